package com.norvozo.app.adapter;

import com.norvozo.app.beans.ParentBean;

/**
 * The adapter argument is not stored; only ParentBean's no-argument constructor runs.
 */
class DynamicRecycleViewAdapter$33 extends ParentBean {
   DynamicRecycleViewAdapter$33(DynamicRecycleViewAdapter adapter) {
      super();
   }
}
