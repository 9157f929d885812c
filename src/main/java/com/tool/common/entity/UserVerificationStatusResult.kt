/*
 * Extends BaseModel and carries the verification status model in data.
 */
package com.tool.common.entity

class UserVerificationStatusResult :BaseModel(){
    var data: UserVerificationStatusModel? = null
}
