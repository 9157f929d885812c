/*
 * Adds one activity route for GPVideoPlayActivity, declaring a single typed extra.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tool.common.ui.videopreview.activity.GPVideoPlayActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$GPVideoPlayActivity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "video_play_bean" is typed 9, ARouter's TypeKind ordinal for Serializable, so that extra is
    // handled as a Serializable object.
    atlas.put("/GPVideoPlayActivity/service", RouteMeta.build(RouteType.ACTIVITY, GPVideoPlayActivity.class, "/gpvideoplayactivity/service", "gpvideoplayactivity", new HashMap<String, Integer>() {{put("video_play_bean", 9); }}, -1, Integer.MIN_VALUE));
  }
}
