package com.weldera.ccomponent

/**
 * The session's token was refused by the server (or there is none); screens route it to
 * handleTokenExp, which signs out.
 */
class TokenException(var code: String?) : RuntimeException()
