package com.norvozo.app.adapter;

import com.norvozo.app.beans.ParentBean;

/**
 * The adapter argument is not stored; only ParentBean's no-argument constructor runs.
 */
class DynamicRecycleViewAdapter$35 extends ParentBean {
   DynamicRecycleViewAdapter$35(DynamicRecycleViewAdapter adapter) {
      super();
   }
}
