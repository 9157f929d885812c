/*
 * Backs up and restores the signed-in user's chat history. A download fetches the list of history
 * files for the user id, then downloads and imports them one at a time, turning each JSON entry
 * back into a chat message and moving the progress wheel after every file. An upload takes each
 * conversation kept by loadRecentConversations and turns its messages into one JSON string. Before
 * that, it points image, video and voice bodies that have a local file at generated keys, collects
 * a copy of each attachment, and afterwards puts the original addresses back. The uploading and
 * downloading flags keep the two actions from starting together from this screen.
 */
package com.norvozo.app.personalcenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chatuidemo.utils.EMClientUtils;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.norvozo.app.Enum.QiNiuBucketNameEnum;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.beans.HistoryMessageBean;
import com.norvozo.app.beans.UploadTokenBean;
import com.norvozo.app.http.net.HttpCallback2;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.PublicAPIUtils;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.JsonUtils;
import com.norvozo.app.utils.LogUtils;
import com.norvozo.app.utils.QiniuUploader;
import com.norvozo.app.widget.ProgressWheel;
import com.tool.common.util.AppContext;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class HistoryMessageActivity extends BaseActivity implements View.OnClickListener {

	// 是否正在上传、下载
	private boolean uploading = false;
	/**
	 * Set true by fetchHistoryList and set false once the last file is handled, the list comes
	 * back empty, or the list request fails.
	 */
	private boolean downloading = false;
	// 已生成的聊天记录数
	private int uploadedCount;
	// 上传token
	private String uploadToken;
	// 聊天记录上传key
	private ArrayList<String> uploadKeys;
	/**
	 * Hyphenate id of the signed-in user, read in onCreate; it becomes part of every conversation
	 * key built in uploadMessages.
	 */
	private String currentUserId;
	// 要上传的聊天记录体
	private HashMap<String, String> uploadBodies;
	// 聊天列表，包括含历史消息的所有会话
	private List<EMConversation> conversations;
	// 有附件的消息
	private ArrayList<EMMessage> attachmentMessages;
	// 下载包体
	private HistoryMessageBean historyBean;
	// 当前下载到第几个
	private int downloadIndex = 0;
	// 总共需要下载几个
	private int downloadTotal = 0;
	// 进度条
	private ProgressWheel progressWheel;
	
	/**
	 * Order matters: the progress wheel and buttons are bound here, and loadAllConversations loads
	 * the stored conversations so that later getAllConversations and getAllMessages calls see
	 * them; the token request runs asynchronously and fills uploadToken later.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_history_message);
		getLeft().setOnClickListener(this);
		currentUserId = HXSDKHelper.getInstance().getHXId();
		getmTv_title().setText(R.string.message_history);
		// 获取上传token
		fetchUploadToken();
		
		initView(savedInstanceState);
		
		QiniuUploader.getInstance().init();
		EMClientUtils.getInstance().chatManager().loadAllConversations();
	}


	/**
	 * Binds the progress wheel used by the download path and routes both action buttons to
	 * onClick.
	 */
	@Override
	public void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		
		progressWheel = (ProgressWheel) findViewById(R.id.wheelprogress);
		
		TextView tvUpload = (TextView) findViewById(R.id.tv_upload);
		TextView tvDownload = (TextView) findViewById(R.id.tv_download);
		
		tvUpload.setOnClickListener(this);
		tvDownload.setOnClickListener(this);
		
	}

	/**
	 * Each action checks both flags and only shows a toast while either is set, so one upload or
	 * one download runs at a time.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_tv:
			finish();
			break;
		
		case R.id.tv_upload:
			if(uploading){
				Toast.makeText(mContext,R.string.uploading, Toast.LENGTH_SHORT).show();
				return;
			}
			
			if(downloading){
				Toast.makeText(mContext,R.string.downloading, Toast.LENGTH_SHORT).show();
				return;
			}
			
			// 生成json
			uploadMessages();

			break;

		case R.id.tv_download:
			if(uploading){
				Toast.makeText(mContext,R.string.uploading, Toast.LENGTH_SHORT).show();
				return;
			}
			
			if(downloading){
				Toast.makeText(mContext,R.string.downloading, Toast.LENGTH_SHORT).show();
				return;
			}
			
			fetchHistoryList();
			break;
		}
	}
	
	/**
	 * Starts a download run: it resets the index, marks downloading and posts the user id. An
	 * empty or missing list, or a failed request, clears the flag and restores the idle label;
	 * otherwise the chain starts at index 0.
	 */
	private void fetchHistoryList() {
		downloadIndex = 0;
		progressWheel.setDefText("");
		progressWheel.setStepCountText(getString(R.string.downloading));
		downloading = true;
		
		HashMap<String, String> sendParams = new HashMap<String, String>();
		sendParams.put("UserId", AppUtils.getUserId());
		HttpClient.getInstance(mContext).post(ApiUrls.S2, sendParams, new HistoryMessageBean(), new HttpCallback2() {
			@Override
			public void success(Object object) {
				historyBean = (HistoryMessageBean) object;
				if(historyBean.getData() == null || historyBean.getData().size() <= 0){
					downloading = false;
					progressWheel.setStepCountText(getString(R.string.upload_download));
					return;
				}
				
				// The total has to be set before the first download, because every progress update
				// divides by it.
				downloadTotal = historyBean.getData().size();
				downloadAndImport(historyBean.getData().get(downloadIndex).getFilename());
			}
			@Override
			public void failed() {
				downloading = false;
				progressWheel.setStepCountText(getString(R.string.upload_download));
			}
		});
	}
	
	/**
	 * Downloads one file and imports it. Success and failure both advance downloadIndex and then
	 * either finish or call this method again for the next filename, so files are processed
	 * strictly in list order and one failed file does not stop the run.
	 */
	private void downloadAndImport(String url){
		HttpClient.getInstance(mContext).download(url, new HttpCallback2() {
			
			@Override
			public void success(Object object) {
				// Counts files handled so far, including this one; with 4 files, after the second
				// the wheel shows 2 / 4 * 360 = 180 degrees.
				downloadIndex ++;
				String fileContent = (String) object;
				final List<EMMessage> messages = new ArrayList<EMMessage>();
				// A one-element array so that the group thread below can assign the conversation
				// from inside an anonymous class.
				final EMConversation[] tempConversation = {null};
				
				try {
					// Expects a JSON array of message objects. Any exception, such as a missing
					// key or an unknown enum name, stops parsing the rest of this file, but the
					// messages already built are still imported below.
					JSONArray jsonArray = new JSONArray(fileContent);
					for(int i = 0; i < jsonArray.length(); i++){
						JSONObject object2 = jsonArray.getJSONObject(i);
						
						final EMMessage message;
						String type = object2.getString("type");
						// valueOf throws on a type name that the enum does not define, which ends
						// parsing of this file through the catch.
						message = EMMessage.createSendMessage(EMMessage.Type.valueOf(type));
						switch (EMMessage.Type.valueOf(type)) {
						case TXT:
							message.addBody(JsonUtils.fromJson(object2.getString("body"), new TypeToken<EMTextMessageBody>() {
							}));
							break;
						case IMAGE:
							message.addBody(JsonUtils.fromJson(object2.getString("body"), new TypeToken<EMImageMessageBody>() {
							}));
							break;
						case VIDEO:
							message.addBody(JsonUtils.fromJson(object2.getString("body"), new TypeToken<EMVideoMessageBody>() {
							}));
							break;
						case VOICE:
							message.addBody(JsonUtils.fromJson(object2.getString("body"), new TypeToken<EMVoiceMessageBody>() {
							}));
							break;
						case LOCATION:
							message.addBody(JsonUtils.fromJson(object2.getString("body"), new TypeToken<EMLocationMessageBody>() {
							}));
							break;
						case FILE:
							message.addBody(JsonUtils.fromJson(object2.getString("body"), new TypeToken<EMFileMessageBody>() {
							}));
							break;
						case CMD:
							// Command messages are skipped before they are added, so they are
							// never imported; a CMD entry at index 0 also skips the conversation
							// lookup for this file.
							continue;
						default:
							break;
						}
						
						// Attributes arrive as a nested JSON string. A YBShare value wrapped in a
						// nameValuePairs object is stored unwrapped, and its key_shareEvent is
						// unwrapped the same way. msgtype is kept as an object, and every other
						// key is read with getString, which turns numbers and booleans into text.
						JSONObject attributes = new JSONObject(object2.getString("attributes"));
						Iterator<String> iterator = attributes.keys();
						while(iterator.hasNext()){
							String key = iterator.next();
							if(key.equals("YBShare")){
								JSONObject valueObject = attributes.getJSONObject(key);
								if(valueObject.has("nameValuePairs")){
									JSONObject nameValuePairs = valueObject.getJSONObject("nameValuePairs");
									if(nameValuePairs.has("key_shareEvent")){
										JSONObject shareEvent = nameValuePairs.getJSONObject("key_shareEvent");
										if(shareEvent.has("nameValuePairs")){
											nameValuePairs.put("key_shareEvent", shareEvent.getJSONObject("nameValuePairs"));
										}
									}
									message.setAttribute(key, nameValuePairs);
								}else{
									message.setAttribute(key, valueObject);
								}
							}else if(key.equals("msgtype")){
								message.setAttribute(key, attributes.getJSONObject(key));
							}else{
								message.setAttribute(key, attributes.getString(key));
							}
						}
						
						message.setChatType(EMMessage.ChatType.valueOf(object2.getString("chatType")));
						message.setDirection(EMMessage.Direct.valueOf(object2.getString("direct")));
						// from and to are JSON objects, and only their username field is used as
						// the message address.
						final JsonObject from = JsonUtils.fromJson(object2.getString("from"), new TypeToken<JsonObject>() {
						});
						message.setFrom(from.get("username").getAsString());
						final JsonObject to = JsonUtils.fromJson(object2.getString("to"), new TypeToken<JsonObject>() {
						});
						message.setTo(to.get("username").getAsString());
						message.setAcked(object2.getBoolean("isAcked"));
						message.setDelivered(object2.getBoolean("isDelivered"));
						message.setListened(object2.getBoolean("isListened"));
						message.setMsgId(object2.getString("msgId"));
						message.setMsgTime(object2.getLong("msgTime"));
						message.setStatus(EMMessage.Status.valueOf(object2.getString("status")));
						// Imported history is marked read, so restoring it adds no unread counts.
						message.setUnread(false);
						
						messages.add(message);
						// Only the first entry of a file is used to look up the conversation,
						// because each uploaded body holds a single conversation's messages.
						// Single chats are created or fetched by the recipient id; group chats
						// first fetch the group from the server on a separate thread, since that
						// is a blocking server call.
						if(i == 0){
							if(message.getChatType() == EMMessage.ChatType.Chat){
								tempConversation[0] = EMClientUtils.getInstance().chatManager().getConversation(to.get("username").getAsString(), EMConversation.EMConversationType.Chat, true);
							}else if(message.getChatType() == EMMessage.ChatType.GroupChat){
								new Thread(new Runnable() {
						            @Override
						            public void run() {
						                try {
						                	EMClientUtils.getInstance().groupManager().getGroupFromServer(to.get("username").getAsString());
						                	tempConversation[0] = EMClientUtils.getInstance().chatManager().getConversation(to.get("username").getAsString(), EMConversation.EMConversationType.GroupChat, true);
						                } catch (HyphenateException e) {
						                    e.printStackTrace();
						                }
						            }
						        }).start();
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// Imports whatever list was built; after a failure on the first entry this is an
				// empty list.
				EMClientUtils.getInstance().chatManager().importMessages(messages);
				
				
				// Progress is an angle in degrees: handled / total * 360, truncated by intValue,
				// e.g. 1 of 3 gives 120.
				progressWheel.setPercentage(new Double(new Double(downloadIndex) / new Double(downloadTotal) * 360).intValue());
				
				// The run ends only when the index equals the total; until then the next filename
				// is taken at the already advanced index.
				if(downloadIndex == downloadTotal){
					downloading = false;
					progressWheel.setStepCountText(getString(R.string.download_complete));
				}else{
					downloadAndImport(historyBean.getData().get(downloadIndex).getFilename());
				}
			}

			@Override
			public void failed() {
				// A failed download still counts as handled, so the progress and the chain
				// continue past it.
				downloadIndex ++;
				progressWheel.setPercentage(new Double(new Double(downloadIndex) / new Double(downloadTotal) * 360).intValue());
				
				if(downloadIndex == downloadTotal){
					downloading = false;
					progressWheel.setStepCountText(getString(R.string.download_complete));
				}else{
					downloadAndImport(historyBean.getData().get(downloadIndex).getFilename());
				}
			}
		});
	}

	// 获取上传七牛token
	private void fetchUploadToken() {
		// Requests an upload token for the chatroom bucket and stores it on success; a failure is
		// ignored, so uploadToken stays null. The request is asynchronous, so the field can still
		// be null when upload is tapped.
		PublicAPIUtils.getInstance(getContext()).getUploadToken(QiNiuBucketNameEnum.Bucket_Name_chatroom.getBucketName(), new HttpCallback3() {

			@Override
			public void success(Object object) {
				UploadTokenBean bean = (UploadTokenBean) object;
				uploadToken = bean.getData().getUploadToken();
			}

			@Override
			public void failed(String result) {
			}
		});
	}

	// 获取最近聊天
	public List<EMConversation> loadRecentConversations() {
		LogUtils.logWithMethod("ChatAllHistoryFragment2", "loadConversationsWithRecentChat", "execut");
		Map<String, EMConversation> conversations = EMClientUtils.getInstance().chatManager().getAllConversations();
		List<EMGroup> groups = EMClientUtils.getInstance().groupManager().getAllGroups();
		List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
		// The loop locks the conversation map that the chat manager returned while it walks and
		// prunes it.
		synchronized (conversations) {
			// When the group list is null, no group conversation is pruned; a non-null empty list
			// makes every group conversation count as left and deleted.
			boolean hasGroup = groups == null ? false : true;
			for (EMConversation conversation : conversations.values()) {
				EMConversation.EMConversationType type = conversation.getType();
				if(hasGroup && type == EMConversation.EMConversationType.GroupChat){
					String conversationId = conversation.conversationId();
					boolean isGroupExist = false;
					// The scan does not break on a match; the result is the same, it only costs
					// the full pass.
					for(int i = 0; i < groups.size(); i++){
						if(conversationId.equals(groups.get(i).getGroupId())){
							isGroupExist = true;
						}
					}
					// 已不在的群，删除其会话
					if(!isGroupExist){
						// Deletes the conversation, and with the true flag its messages, for a
						// group the user is no longer in; it is then left out of the result.
						EMClientUtils.getInstance().chatManager().deleteConversation(conversationId, true);
						continue;
					}
				}
				
				// Keeps only conversations with at least one message whose id is not one of three
				// fixed ids.
				if (conversation.getAllMessages().size() != 0 && !conversation.conversationId().equals("13300000000") && (!conversation.conversationId().equals("10000000001") && !(conversation.conversationId().equals("10000000002")))) {
					// The last-message time rides along in each pair, but no sorting happens, so
					// the returned list follows the map's iteration order.
					sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
				}
			}
		}
		List<EMConversation> list = new ArrayList<EMConversation>();
		for (Pair<Long, EMConversation> sortItem : sortList) {
			list.add(sortItem.second);
		}
		return list;
	}
	
	/**
	 * Runs synchronously. It resets counters and lists and, for each conversation, rewrites
	 * attachment bodies, turns the message list into JSON under a new key, then restores the
	 * bodies. The uploading flag is set and cleared within this one call.
	 */
	private void uploadMessages(){
		uploading = true;
		uploadedCount = 0;
		ArrayList<String> upLoadUrls = new ArrayList<String>();
		// 按序存放
		attachmentMessages = new ArrayList<EMMessage>();
		uploadKeys = new ArrayList<String>();
		// 聊天列表，包括含历史消息的所有会话
		conversations = loadRecentConversations();
		uploadBodies = new HashMap<String, String>();
		if (conversations != null && conversations.size() > 0) {
			for (EMConversation emConversation : conversations) {
				// 所有消息，包括历史消息
				List<EMMessage> messages = emConversation.getAllMessages();
				// 改写过的附件体及其原地址（远程地址、缩略图地址、本地缩略图），序列化后写回
				ArrayList<Object[]> rewrittenBodies = new ArrayList<Object[]>();
				// Logs the whole conversation as JSON before any body is rewritten, so the log
				// shows the original addresses.
				LogUtils.log("uploadMessage1", JsonUtils.toJson(messages, new TypeToken<List<EMMessage>>() {
				}));
				for (int i = 0; i < messages.size(); i++) {
					EMMessage message = messages.get(i);
					// 有本地附件的消息另存一份附件消息，并写入远程地址
					switch (message.getType()) {
					// Text bodies are only turned into JSON and logged; the body is not changed,
					// and any error is logged and swallowed.
					case TXT:
						EMTextMessageBody textBodyObj;
						String textBody;
						try {
							textBodyObj = (EMTextMessageBody) message.getBody();
							textBody = JsonUtils.toJson(textBodyObj, new TypeToken<EMTextMessageBody>() {
							});
							textBodyObj.getMessage();
							LogUtils.log("textBody", textBodyObj.toString());
							LogUtils.log("textBody", textBody);
						} catch (Exception e) {
							LogUtils.log("textBody", "error");
						}
						break;
					case IMAGE:
						EMImageMessageBody imgBodyObj = (EMImageMessageBody) message.getBody();
						// An image with no local path, or whose file is gone, is serialized as it
						// is, with its original addresses.
						if (TextUtils.isEmpty(imgBodyObj.getLocalUrl()) || !new File(imgBodyObj.getLocalUrl()).exists()) {
							break;
						}
						String imageKey;
						// The copy's body is built from the local file and carries the generated
						// key as its remote address; copies are appended in encounter order, so
						// the key suffix equals the copy's index in attachmentMessages.
						EMMessage attachmentMessage = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
						EMFileMessageBody imageBody;
						imageBody = new EMImageMessageBody(new File(imgBodyObj.getLocalUrl()));
						// The host in the key depends only on AppContext.isDebug(); both branches
						// use the same form.
						if(AppContext.isDebug()){
							// The key is prefix, current millis, "_" and the number of attachments
							// collected so far; that number keeps keys apart within one
							// millisecond, e.g. millis M and 3 earlier attachments give
							// "...imageM_3".
							imageKey = "http://test.chatroom.app.example/image" + System.currentTimeMillis() + "_" + attachmentMessages.size();
						}else{
							imageKey = "http://chatroom.app.example/image" + System.currentTimeMillis() + "_" + attachmentMessages.size();
						}
						imageBody.setLocalUrl(imgBodyObj.getLocalUrl());
						imageBody.setRemoteUrl(imageKey);
						attachmentMessage.addBody(imageBody);
						attachmentMessages.add(attachmentMessage);
						// The original body points at the generated key while the history is
						// serialized, so it refers to the remote copy, not the device path; the
						// conversation's message gets its own addresses back afterwards.
						rewrittenBodies.add(new Object[]{imgBodyObj, imgBodyObj.getRemoteUrl(), imgBodyObj.getThumbnailUrl(), null});
						imgBodyObj.setRemoteUrl(imageKey);
						imgBodyObj.setThumbnailUrl(imageKey);
						// Adds back the same body object and stores the same message at i; the
						// rewrite itself works through the shared body object.
						message.addBody(imgBodyObj);
						messages.set(i, message);
						break;
					case VIDEO:
						EMVideoMessageBody videoBodyObj = (EMVideoMessageBody) message.getBody();
						// A null path or an empty path, whose File does not exist, leaves the
						// video serialized unchanged.
						if (videoBodyObj.getLocalUrl() != null && new File(videoBodyObj.getLocalUrl()).exists()) {
							attachmentMessage = EMMessage.createSendMessage(EMMessage.Type.VIDEO);
							EMVideoMessageBody videoBody2 = new EMVideoMessageBody();
							// Saves the remote address, thumbnail address and local thumbnail path
							// so that all three can be restored after serialization.
							rewrittenBodies.add(new Object[]{videoBodyObj, videoBodyObj.getRemoteUrl(), videoBodyObj.getThumbnailUrl(), videoBodyObj.getLocalThumb()});
							
							if(AppContext.isDebug()){
								imageKey = "http://test.chatroom.app.example/video" + System.currentTimeMillis() + "_" + attachmentMessages.size();
								// A thumbnail key is generated only when the local thumbnail file
								// exists. The serialized body then gets the key and an empty local
								// thumbnail path, while the copy keeps the real path for the
								// upload.
								if (!TextUtils.isEmpty(videoBodyObj.getLocalThumb()) && new File(videoBodyObj.getLocalThumb()).exists()) {
									String thumbKey = "http://test.chatroom.app.example/video_thumb" + System.currentTimeMillis() + "_" + attachmentMessages.size();
									videoBody2.setThumbnailUrl(thumbKey);
									videoBody2.setLocalThumb(videoBodyObj.getLocalThumb());
									videoBodyObj.setThumbnailUrl(thumbKey);
									videoBodyObj.setLocalThumb("");
								}
							}else{
								imageKey = "http://chatroom.app.example/video" + System.currentTimeMillis() + "_" + attachmentMessages.size();
								if (!TextUtils.isEmpty(videoBodyObj.getLocalThumb()) && new File(videoBodyObj.getLocalThumb()).exists()) {
									String thumbKey = "http://chatroom.app.example/video_thumb" + System.currentTimeMillis() + "_" + attachmentMessages.size();
									videoBody2.setThumbnailUrl(thumbKey);
									videoBody2.setLocalThumb(videoBodyObj.getLocalThumb());
									videoBodyObj.setThumbnailUrl(thumbKey);
									videoBodyObj.setLocalThumb("");
								}
							}
							// The video copy points at the local video file and at the same key
							// that was written into the serialized body.
							videoBody2.setLocalUrl(videoBodyObj.getLocalUrl());
							videoBody2.setRemoteUrl(imageKey);
							attachmentMessage.addBody(videoBody2);
							attachmentMessages.add(attachmentMessage);
							videoBodyObj.setRemoteUrl(imageKey);
							message.addBody(videoBodyObj);
							
							messages.set(i, message);
						}
						break;
					case VOICE:
						EMVoiceMessageBody voiceBodyObj = (EMVoiceMessageBody) message.getBody();
						// 本地未下载过则跳过
						if (voiceBodyObj.getLocalUrl() == null || !new File(voiceBodyObj.getLocalUrl()).exists()) {
							break;
						}
						attachmentMessage = EMMessage.createSendMessage(EMMessage.Type.VOICE);
						// The voice copy is built from the local file with a length of 0; only the
						// remote address of the original is rewritten and saved.
						EMVoiceMessageBody voiceBody2 = new EMVoiceMessageBody(new File(voiceBodyObj.getLocalUrl()), 0);
						if(AppContext.isDebug()){
							imageKey = "http://test.chatroom.app.example/voice" + System.currentTimeMillis() + "_" + attachmentMessages.size();
						}else{
							imageKey = "http://chatroom.app.example/voice" + System.currentTimeMillis() + "_" + attachmentMessages.size();
						}
						voiceBody2.setRemoteUrl(imageKey);
						attachmentMessage.addBody(voiceBody2);
						attachmentMessages.add(attachmentMessage);
						rewrittenBodies.add(new Object[]{voiceBodyObj, voiceBodyObj.getRemoteUrl(), null, null});
						voiceBodyObj.setRemoteUrl(imageKey);
						message.addBody(voiceBodyObj);
						messages.set(i, message);
						break;
					default:
						break;
					}
				}
				// Key = conversation id + "to" + user id + millis; e.g. conversation "abc", user
				// "u1" and millis M give "abctou1M". uploadedCount counts the conversations
				// serialized.
				if (messages.size() > 0) {
					String strMessage = JsonUtils.toJson(messages, new TypeToken<List<EMMessage>>() {
					});
					LogUtils.log("uploadMessage", strMessage);
					String key = emConversation.conversationId() + "to" + currentUserId + System.currentTimeMillis();
					uploadBodies.put(key, strMessage);
					uploadedCount++;
				}
				// Restoring has to follow toJson: done earlier, the JSON would hold the device
				// addresses; left out, the live conversation would keep the generated keys.
				for (Object[] rewritten : rewrittenBodies) {
					EMFileMessageBody liveBody = (EMFileMessageBody) rewritten[0];
					liveBody.setRemoteUrl((String) rewritten[1]);
					if (liveBody instanceof EMImageMessageBody) {
						((EMImageMessageBody) liveBody).setThumbnailUrl((String) rewritten[2]);
					} else if (liveBody instanceof EMVideoMessageBody) {
						((EMVideoMessageBody) liveBody).setThumbnailUrl((String) rewritten[2]);
						((EMVideoMessageBody) liveBody).setLocalThumb((String) rewritten[3]);
					}
				}
			}
			// Keys are copied from a HashMap, so uploadKeys follows the map's iteration order, not
			// the order of the conversations.
			for(String key1 : uploadBodies.keySet()){
				uploadKeys.add(key1);
			}
		}
		uploading = false;

	}
}
