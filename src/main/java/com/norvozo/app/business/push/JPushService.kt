/*
 * Subclasses JCommonService without members, so base behaviour runs unchanged.
 */
package com.norvozo.app.business.push

import cn.jpush.android.service.JCommonService

class JPushService : JCommonService()
