/*
 * Runtime exception carrying a string code and an optional message.
 */
package com.weldera.ccomponent

data class PayException(var code:String,var msg:String?):RuntimeException()
