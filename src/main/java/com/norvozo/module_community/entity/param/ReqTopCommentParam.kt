/*
 * Carries the same trend and comment ids as ReqDelCommentParam, adding no fields.
 */
package com.norvozo.module_community.entity.param

class ReqTopCommentParam : ReqDelCommentParam() {
}
