/*
 * Status starts at 0; imid and audit_reason start empty.
 */
package com.tool.common.entity

/**
 * imid:im账号
 */

class AdminProblemParam:ProguardKeep {
    var status = 0
    var imid = ""
    var audit_reason = ""

}
