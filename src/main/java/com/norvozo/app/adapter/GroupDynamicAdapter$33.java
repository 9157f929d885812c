package com.norvozo.app.adapter;

import com.norvozo.app.beans.ParentBean;

/**
 * Takes an ActiveAdapter, does not store it, and only runs ParentBean's constructor.
 */
class GroupDynamicAdapter$33 extends ParentBean {
   GroupDynamicAdapter$33(ActiveAdapter adapter) {
      super();
   }
}
