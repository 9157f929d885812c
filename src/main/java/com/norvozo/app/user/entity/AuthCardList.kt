/*
 * Holds a card type list, which may be null, behind a private field exposed only through a
 * Java-style getter and setter.
 */
package com.norvozo.app.user.entity

import com.tool.common.entity.ProguardKeep

class AuthCardList :ProguardKeep{
    private var card_type_list: List<AuthCard>? = null

    fun getCard_type_list(): List<AuthCard>? {
        return card_type_list
    }

    fun setCard_type_list(card_type_list: List<AuthCard>?) {
        this.card_type_list = card_type_list
    }
}
