/*
 * A ParentBean subclass whose constructor takes an ActiveAdapter but does not use it.
 */
package com.norvozo.app.adapter;

import com.norvozo.app.beans.ParentBean;

class ActiveStoreReply extends ParentBean {
   ActiveStoreReply(ActiveAdapter adapter) {
      super();
   }
}
