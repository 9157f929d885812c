/*
 * Pairs a process key with a process_name and a resume_num count; equals and hashCode read only
 * process, so instances that differ just in name or count are equal and replace each other in
 * sets.
 */
package com.tool.common.entity

class ResumeFlow : ProguardKeep {
    /**
     * The count is kept as a String and starts as "0", not null.
     */
    var resume_num: String? = "0" //人数
    var process: String? = null
    var process_name: String? = null

    constructor() {}
    /**
     * Sets process and name only, so resume_num stays "0".
     */
    constructor(process: String?, processName: String?) {
        this.process = process
        process_name = processName
    }

    /**
     * Known process keys that process may be compared against.
     */
    companion object {
        const val SELECTING: String = "selecting"
        const val INTERVIEW: String = "interview"
        const val EXAM: String = "exam"
        const val STOCK: String = "stock"
        const val EMPLOY: String = "employ"
        const val ELIMINATE: String = "eliminate"
        const val REFUND: String = "refund"
        const val SELECTED: String = "selected"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so a subclass instance never equals a ResumeFlow.
        if (javaClass != other?.javaClass) return false

        other as ResumeFlow

        if (process != other.process) return false

        return true
    }

    override fun hashCode(): Int {
        // A null process hashes to 0, in line with equals treating two null processes as equal.
        return process?.hashCode() ?: 0
    }
}
