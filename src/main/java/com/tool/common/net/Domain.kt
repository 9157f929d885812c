package com.tool.common.net

import com.tool.common.util.BuildUtils

/**
 * Where the app's server is. The host is a setting, the Java system property `norvozo.server`
 * (for example `http://localhost:8077`), so every run points at the server on this machine; it
 * is never a fixed address. All calls post to `/api` on it (see [NetApiService]); files are sent
 * to the upload paths below, which are relative to [V5_HOST_URL].
 */
class Domain {
    companion object {
        private const val SERVER_PROPERTY = "norvozo.server"
        private const val DEFAULT_SERVER = "http://localhost:8077"

        /** The server as the setting names it, without a trailing slash. */
        private val SERVER: String =
            (System.getProperty(SERVER_PROPERTY)?.takeIf { it.isNotBlank() } ?: DEFAULT_SERVER).trimEnd('/')

        /** The base address of the `/api` calls. */
        val HOST_URL: String = "$SERVER/"

        /** The base address of the file uploads. */
        val V5_HOST_URL: String = "$SERVER/"

        /** The base address of the meeting file upload. */
        val MEETING_UPLOAD_URL: String = "$SERVER/"

        /** The secret that signs the upload requests (see NetApi.signParams). */
        const val IGUOPINAPPSecret = "YOUR_APP_SECRET"

        /** Images that anyone may see; the form names the module they belong to. */
        const val UPLOAD_PUBLIC = "/common/upload/public"

        /** The logo of a company that is being certified. */
        const val UPLOAD_COMPANY_AUTH_LOGO = "/company/auth/logo/upload"

        /** Licences and other papers of a company that is being certified. */
        const val UPLOAD_COMPANY_AUTH_DATA = "/company/auth/data/upload"

        /** Proofs that back a person's profile. */
        const val UPLOAD_PROOF = "/personal/proof/upload"

        /** Papers of a company that applies for a dual-select fair. */
        const val UPLOAD_DUAL_SELECT = "/dual-select/upload"

        /** Pictures attached to a job report. */
        const val JOB_REPORT = "/job/report/upload"

        /** The photo taken when clocking in. */
        const val CLOCK_IN_PIC_UPLOAD = "/clock-in/pic/upload"

        /**
         * The kind of WeChat mini program that shares open: the test one in the test
         * environment (1), else the released one (0).
         */
        fun getWxMiniProgramType(): Int = if (BuildUtils.isTest) 1 else 0
    }
}
