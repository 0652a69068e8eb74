package com.weldera.ccomponent

/**
 * Raised when the server reports the access token invalid; screens answer it with sign-in.
 */
class TokenException(var code: String?) : RuntimeException()
