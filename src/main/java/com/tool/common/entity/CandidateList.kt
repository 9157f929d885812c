/*
 * Holds a list of candidates, which is null until set.
 */
package com.tool.common.entity

class CandidateList : ProguardKeep {
    var list: List<Candidate>? = null
}
