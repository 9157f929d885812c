/*
 * Holder of three nullable process strings, each one a required constructor argument.
 */
package com.tool.common.entity

class ResumeProcess(var process: String?, var process_name: String?, var built_in_process: String?) :
    ProguardKeep
