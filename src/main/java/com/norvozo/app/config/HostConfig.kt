package com.norvozo.app.config

import com.tool.common.net.Domain

/**
 * The addresses of the app's server. [secretKey] is the server in use: its host is the one that
 * Domain reads from the `norvozo.server` setting, never a fixed address.
 */
object HostConfig {

    @JvmField
    val secretKey = Server()

    class Server {
        /** The server's root, scheme and host, without a trailing slash. */
        fun getHost(): String = Domain.HOST_URL.trimEnd('/')

        /** The base address of the app's calls, ending in a slash. */
        fun getBaseUrl(): String = Domain.HOST_URL

        /** The base address of the common services (uploads, checks), ending in a slash. */
        fun getCommonBaseUrl(): String = Domain.V5_HOST_URL

        /** The secret that the signed calls append before they are hashed. */
        fun getSignSecret(): String = Domain.IGUOPINAPPSecret
    }
}
