/*
 * Bundles NFC read data with an interview arrangement group, a candidate list and the current
 * candidate, all nullable and Serializable.
 */
package com.tool.common.entity

import java.io.Serializable

class NfcConfirmData : ProguardKeep, Serializable {
    var nfcData: NfcDataEntity? = null
    var interviewArrangementGroup: InterviewArrangementGroup? = null
    var candidateList: List<Candidate>? = null
    var currCandidate: Candidate? = null
}
