/*
 * Lets the user pick a UPnP/DLNA renderer on the local network and hands it the video URL from the
 * intent. onCreate resets and prepares the shared CastManager, shows a web fragment, binds the
 * cling Android UPnP service and starts a 15-second searching indicator. DeviceRegistryListener
 * keeps the device list in step with discovered and removed renderers. Tapping a different device
 * sends SetAVTransportURI with a hand-built DIDL-Lite string; on success the screen posts an
 * event, records the device in CastManager and closes. onCreate and the service binding use the
 * static sActivity, so the screen is expected to be opened through start2.
 */
package com.norvozo.app.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.Enum.WebTypeEnum;
import com.norvozo.app.R;
import com.norvozo.app.adapter.BaseListAdapter;
import com.norvozo.app.adapter.DeviceAdapter;
import com.norvozo.app.cast.dlna.CastManager;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.fragment.WebViewFragment;
import com.norvozo.app.utils.DrawableUtils2;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.ServiceType;
import org.fourthline.cling.model.types.UDAServiceType;
import org.fourthline.cling.registry.DefaultRegistryListener;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.support.avtransport.callback.SetAVTransportURI;
import org.fourthline.cling.support.model.DIDLObject;
import org.fourthline.cling.support.model.ProtocolInfo;
import org.fourthline.cling.support.model.Res;
import org.fourthline.cling.support.model.item.VideoItem;
import org.seamless.util.MimeType;

/**
 * @Description:投屏页面
 */
public class CastScreenActivity extends BaseActivity implements View.OnClickListener {
  private RecyclerView equipmentList;
  private TextView noEquipmentText;
  private TextView searchingText;
  private String videoUrl;
  /**
   * UPnP service type looked up on the tapped device; a device without it is skipped silently in
   * playUrl.
   */
  public static final ServiceType avTransportService =
      new UDAServiceType("AVTransport");
  private CastManager castManager;
  /**
   * Set to 1 when the renderer accepts the URI and to 5 when the request fails; written from the
   * cling callback, not the UI thread.
   */
  private int playState;

  /**
   * Fetched again from CastManager on every play attempt rather than cached at bind time.
   */
  private ControlPoint playController;

  /**
   * Compared by reference on tap, so tapping the device already chosen does not resend the URI.
   */
  private Device selectedDevice;
  private DeviceAdapter deviceAdapter;
  /**
   * True while a 15-second indicator timer runs; while set, the search button does nothing.
   */
  boolean searching = false;

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentLayout(R.layout.activity_cast_screen);

    CastManager.getInstance(sActivity).reset();
    videoUrl = getIntent().getStringExtra("videoUrl");
    getLeft().setOnClickListener(this::onClick);
    getRight().setOnClickListener(this::onClick);
    DrawableUtils2.getInstance(getContext()).setDrawables(getRight(), R.mipmap.icon_search_device, 0, 0, 0);
    setTitleText(getString(R.string.cast_screen));

    noEquipmentText = findViewById(R.id.tv_no_equipment);
    equipmentList = findViewById(R.id.recycler_equipment);
    searchingText = findViewById(R.id.tv_search_equipment);
    deviceAdapter = new DeviceAdapter(getContext());
    deviceAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<Device>() {
      @Override public void onClick(Device item, int pos) {
        // selectedDevice is updated even when playUrl later returns early, so a second tap on that
        // same device will not retry.
        if (null == selectedDevice || selectedDevice != item) {
          selectedDevice = item;
          play();
          deviceAdapter.notifyDataSetChanged();
        }
      }
    });
    equipmentList.setLayoutManager(new LinearLayoutManager(getContext()));
    equipmentList.setNestedScrollingEnabled(false);
    equipmentList.setAdapter(deviceAdapter);

    WebViewFragment fragment =
        WebViewFragment.newInstance(getContext(), WebTypeEnum.WEB_TYPE_ENUM_31.getWebType());
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.replace(R.id.fl_content, fragment);
    transaction.commit();
    // Bound after the adapter and views exist, because registry callbacks write into deviceAdapter
    // and noEquipmentText.
    bindCastService();
  }

  /**
   * The listener is attached before init and before binding so devices reported once the service
   * connects reach the list. Binding uses sActivity as the context, so the connection is tied to
   * the activity passed to start2, not to this screen.
   */
  private void bindCastService() {
    castManager = CastManager.getInstance(sActivity);
    castManager.setRegistryListener(new DeviceRegistryListener());
    castManager.init();
    sActivity.bindService(new Intent(this, AndroidUpnpServiceImpl.class),
        castManager.getServiceConnection(),
        Context.BIND_AUTO_CREATE);
    // With init true only the indicator timer starts; searchDevices is not called here.
    refreshSearch(true);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.left_tv:
        finish();
        break;
      case R.id.right_tv:
        refreshSearch(false);
        break;
    }
  }

  /**
   * init true always starts a timer; init false starts a search and a timer only when no timer is
   * running and castManager exists. Each timer lasts 15 * 1000 = 15000 ms with 1000 ms ticks:
   * ticks keep the label visible and onFinish hides it and clears searching. Example: pressing
   * search 5 s into the startup timer is ignored until that timer ends.
   */
  private void refreshSearch(boolean init) {
    if (init) {
      searching = true;
      new CountDownTimer(15 * 1000, 1000) {
        @Override public void onTick(long millisUntilFinished) {
          if (searchingText.getVisibility() != View.VISIBLE) {
            searchingText.setVisibility(View.VISIBLE);
          }
        }

        @Override public void onFinish() {
          searching = false;
          searchingText.setVisibility(View.GONE);
        }
      }.start();
    } else {
      if (!searching) {
        if (castManager != null) {
          castManager.searchDevices();
          searching = true;
          new CountDownTimer(15 * 1000, 1000) {
            @Override public void onTick(long millisUntilFinished) {
              if (searchingText.getVisibility() != View.VISIBLE) {
                searchingText.setVisibility(View.VISIBLE);
              }
            }

            @Override public void onFinish() {
              searching = false;
              searchingText.setVisibility(View.GONE);
            }
          }.start();
        }
      }
    }
  }

  /**
   * cling reports registry changes from its own threads, so each list change is posted with
   * runOnUiThread before touching the adapter.
   */
  public class DeviceRegistryListener extends DefaultRegistryListener {

    @Override public void deviceAdded(Registry registry, Device device) {
      super.deviceAdded(registry, device);
      runOnUiThread(new Runnable() {
        @Override public void run() {
          deviceAdapter.getData().add(device);
          deviceAdapter.notifyDataSetChanged();
          // Hides the empty-state text once the list holds at least one device.
          if (deviceAdapter.getData().size()>0){
            noEquipmentText.setVisibility(View.GONE);
          }
        }
      });
    }

    @Override public void deviceRemoved(Registry registry, Device device) {
      super.deviceRemoved(registry, device);
      runOnUiThread(new Runnable() {
        @Override public void run() {
          deviceAdapter.getData().remove(device);
          deviceAdapter.notifyDataSetChanged();
          // Shows the empty-state text again when the last device has gone.
          if (deviceAdapter.getData().size()==0){
            noEquipmentText.setVisibility(View.VISIBLE);
          }
        }
      });
    }
  }

  private void play() {
    playUrl(videoUrl);
  }

  /**
   * Returns without any message when the URL is empty, the device has no AVTransport service or
   * CastManager has no control point yet. Only the transport URI is sent from this class; no Play
   * action follows it here.
   */
  private void playUrl(String url) {

    if (TextUtils.isEmpty(url)) {
      return;
    }
    // Metadata uses the fixed id "id" and title "name" for every cast.
    String didl = buildMetadata(url, "id", "name", "0");
    Service avTransport =
        selectedDevice.findService(CastScreenActivity.avTransportService);
    if (avTransport == null) {
      return;
    }

    playController = castManager.getControlPoint();

    if (playController == null) {
      return;
    }

    // The callback runs asynchronously; failure only records playState, while success publishes
    // MsgEvent 215 carrying the video URL, stores the device in CastManager for later control and
    // closes the screen.
    playController.execute(new SetAVTransportURI(avTransport, url, didl) {
      @Override
      public void failure(ActionInvocation invocation, UpnpResponse operation,
          String defaultMsg) {
        String msg = "play error:" + defaultMsg;
        playState = 5;
      }

      @Override public void success(ActionInvocation invocation) {
        super.success(invocation);
        playState = 1;
        MsgEvent msgEvent = new MsgEvent(215);
        msgEvent.setTitle(videoUrl);
        eventBus.post(msgEvent);
        castManager.setSelectedDevice(selectedDevice);
        finish();
      }
    });
  }

  private String buildMetadata(String uri, String id, String title, String duration) {
    Res res = new Res(new MimeType("*", "*"), 0L, uri);
    return buildDidl(new VideoItem(id, "0", title, "unknow", res));
  }

  /**
   * Builds the XML by string formatting rather than a serializer. Resource attributes that are
   * absent become empty strings, e.g. for buildMetadata's item resolution and duration are null,
   * giving "<res protocolInfo=\"...\"  >" with extra spaces.
   */
  private String buildDidl(DIDLObject store) {
    StringBuilder sb = new StringBuilder();
    sb.append(
        "<?xml version=\"1.0\"?>" + "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" "
            + "xmlns:dc=\"http://purl.org/dc/elements/1.1/\" "
            + "xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\" "
            + "xmlns:dlna=\"urn:schemas-dlna-org:metadata-1-0/\">");
    sb.append(
        String.format("<item id=\"%s\" parentID=\"%s\" restricted=\"%s\">", store.getId(),
            store.getParentID(),
            store.isRestricted() ? "1" : "0"));
    sb.append(String.format("<dc:title>%s</dc:title>", store.getTitle()));
    String xmlsafe;
    xmlsafe = store.getCreator();
    if (xmlsafe != null) {
      // Only the artist value has < and > turned into "_", and the URI is XML-escaped; id and
      // title are written as given.
      xmlsafe = xmlsafe.replaceAll("<", "_").replaceAll(">", "_");
    }
    sb.append(String.format("<upnp:artist>%s</upnp:artist>", xmlsafe));
    sb.append(String.format("<upnp:class>%s</upnp:class>", store.getClazz().getValue()));
    // Current local time without a time zone, with a new formatter on each call.
    sb.append(String.format("<dc:date>%s</dc:date>",
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date())));
    Res res = store.getFirstResource();
    if (res != null) {
      String protocolInfo = "";
      ProtocolInfo
          info = res.getProtocolInfo();
      if (info != null) {
        protocolInfo = String.format("protocolInfo=\"%s:%s:%s:%s\"",
            info.getProtocol(),
            info.getNetwork(),
            info.getContentFormat(),
            info.getAdditionalInfo());
      }
      String message = "protocolinfo: " + protocolInfo;
      String resolution = "";
      if (res.getResolution() != null && res.getResolution().length() > 0) {
        resolution = String.format("resolution=\"%s\"", res.getResolution());
      }
      String duration = "";
      if (res.getDuration() != null && res.getDuration().length() > 0) {
        duration = String.format("duration=\"%s\"", res.getDuration());
      }
      sb.append(String.format("<res %s %s %s>", protocolInfo, resolution, duration));
      // htmlEncode escapes characters such as &, so a query like "a=1&b=2" is written as
      // "a=1&amp;b=2".
      sb.append(TextUtils.htmlEncode(res.getValue()));
      sb.append("</res>");
    }
    sb.append("</item>");
    sb.append("</DIDL-Lite>");
    return sb.toString();
  }

  /**
   * Replaced on every start2 call and shared by all instances of this screen.
   */
  private static Activity sActivity;

  /**
   * Stores the caller before launching, since onCreate passes sActivity to CastManager and
   * bindService.
   */
  public static void start2(Activity activity, String videoUrl) {
    sActivity = activity;
    Intent intent = new Intent();
    intent.setClass(activity, CastScreenActivity.class);
    intent.putExtra("videoUrl", videoUrl);
    activity.startActivity(intent);
  }
}
