/*
 * Empty ParentBean subclass passed as the response type for report submissions.
 */
package com.norvozo.app.utils;

import com.norvozo.app.beans.ParentBean;

class ReportBean extends ParentBean {

}
