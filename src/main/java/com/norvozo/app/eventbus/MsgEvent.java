/*
 * Carries one int code together with many optional payload values, as a mutable holder whose
 * getters and setters only read or write their own field, with no validation or logic between
 * them. A sender builds an instance with or without a code and sets whichever fields the case
 * needs, and a receiver reads them back. Fields never set keep their defaults, and those defaults
 * differ: the code starts at -1, seven text fields start as empty strings, other objects start as
 * null, and numbers and flags start at zero or false. The int constants are not used inside the
 * class itself; they are plain named values.
 */
package com.norvozo.app.eventbus;

import com.hyphenate.chat.EMMessage;
import com.norvozo.app.beans.DianDianBean;
import com.norvozo.app.beans.DraftBean;
import com.norvozo.app.beans.NewDynamicBean;
import com.norvozo.app.multiphoto.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class MsgEvent {
    /**
     * This constant is 0 and the code field starts at -1, so an event built without a code does
     * not compare equal to eventType0.
     */
    public static final int eventType0 = 0;
    public static final int eventType23 = 23;
    public static final int eventType26 = 26;
    public static final int eventType29 = 29;
    public static final int eventType30 = 30;
    public static final int eventType31= 31;
    public static final int eventType32 = 32;
    public static final int eventType33 = 33;
    public static final int eventType34 = 34;
    public static final int eventType35 = 35;
    public static final int eventType36 = 36;
    public static final int eventType37 = 37;
    public static final int eventType38 = 38;
    public static final int eventType39 = 39;
    public static final int eventType40 = 40;
    public static final int eventType52 = 52;
    public static final int eventType53 = 53;
    public static final int eventType54 = 54;
    public static final int eventType55 = 55;
    public static final int eventType56 = 56;
    public static final int eventType57 = 57;
    public static final int eventType58 = 58;
    public static final int eventType66 = 66;
    public static final int eventType75 = 75;
    public static final int eventType76 = 76;
    public static final int eventType77 = 77;
    /**
     * Values jump between groups (after 77 comes 101, after 131 comes 200, and 204 is skipped). A
     * new constant can take any free number, but it must not reuse one already here, because two
     * names with one value could not be told apart by an int comparison.
     */
    public static final int eventType101 = 101;
    public static final int eventType102 = 102;
    public static final int eventType103 = 103;
    public static final int eventType104 = 104;
    public static final int eventType105 = 105;
    public static final int eventType106 = 106;
    public static final int eventType107 = 107;
    public static final int eventType108 = 108;
    public static final int eventType109 = 109;
    public static final int eventType110 = 110;
    public static final int eventType111 = 111;
    public static final int eventType112 = 112;
    public static final int eventType113 = 113;
    public static final int eventType114 = 114;
    public static final int eventType115 = 115;
    public static final int eventType116 = 116;
    public static final int eventType120 = 120;

    public static final int eventType121 = 121;

    public static final int eventType122 = 122;

    public static final int eventType123 = 123;
    public static final int eventType124 = 124;
    public static final int eventType125 = 125;
    public static final int eventType126 = 126;
    public static final int eventType127 = 127;
    public static final int eventType128 = 128;
    public static final int eventType129 = 129;
    public static final int eventType130 = 130;
    public static final int eventType131 = 131;
    public static final int eventType200 = 200;
    public static final int eventType201 = 201;
    public static final int eventType202 = 202;
    /**
     * MsgEvent3 declares its own eventType203 with the same value. The two are separate constants,
     * so editing one leaves the other at 203.
     */
    public static final int eventType203 = 203;

    public static final int eventType205 = 205;
    public static final int eventType206 = 206;
    public static final int eventType207 = 207;
    public static final int eventType208 = 208;
    public static final int eventType209 = 209;
    public static final int eventType210 = 210;
    public static final int eventType211 = 211;
    public static final int eventType212 = 212;
    public static final int eventType213 = 213;
    public static final int eventType214 = 214;
    public static final int eventType215 = 215;
    public static final int eventType216 = 216;
    public static final int eventType217 = 217;
    public static final int eventType218 = 218;
    public static final int eventType219 = 219;
    public static final int eventType220 = 220;
    public static final int eventType221 = 221;
    public static final int eventType222 = 222;
    public static final int eventType223 = 223;
    public static final int eventType224 = 224;
    public static final int eventType225 = 225;
    public static final int eventType226 = 226;
    public static final int eventType227 = 227;
    public static final int eventType228 = 228;
    public static final int eventType229 = 229;

    public static final int eventType230 = 230;

    public static final int eventType231 = 231;

    public static final int eventType232 = 232;

    public static final int eventType233 = 233;

    public static final int eventType234 = 234;

    public static final int eventType235 = 235;


    /**
     * Leaves the code at its -1 default, so getMsg() returns -1 until setMsg is called.
     */
    public MsgEvent() {
    }

    /**
     * Sets only the code. Every payload field keeps its declared default; for example,
     * getGroupName() returns an empty string while getType() returns null.
     */
    public MsgEvent(int msg) {
        this.msg = msg;
    }


    public int getMsg() {
        return msg;
    }

    /**
     * Accepts any int, including values that match none of the constants, because nothing checks
     * the range.
     */
    public void setMsg(int msg) {
        this.msg = msg;
    }

    private int msg = -1;

    /**
     * The empty-string default lasts only until a setter call. Passing null to setGroupName
     * replaces it, so readers get a non-null value only when senders never pass null.
     */
    private String GroupName="";

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    private String cid = "";
    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    private String toChatUsername="";

    public String getToChatUsername() {
        return toChatUsername;
    }

    public void setToChatUsername(String toChatUsername) {
        this.toChatUsername = toChatUsername;
    }

    private String at_nickname="";

    public String getAt_nickname() {
        return at_nickname;
    }

    public void setAt_nickname(String at_nickname) {
        this.at_nickname = at_nickname;
    }

    /**
     * Declared as Object, so the receiver must cast it to whatever type the sender stored. A
     * mismatched cast fails with ClassCastException at the receiver, not at setObject.
     */
    private Object object;
    private String title = "" ;
    private String id = "" ;

    private DraftBean draftBean;

    public DraftBean getDraftBean() {
        return draftBean;
    }

    public void setDraftBean(DraftBean draftBean) {
        this.draftBean = draftBean;
    }

    private DianDianBean dianDianBean;

    public DianDianBean getDianDianBean() {
        return dianDianBean;
    }

    public void setDianDianBean(DianDianBean dianDianBean) {
        this.dianDianBean = dianDianBean;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Both flags default to false, so an event whose flag was never set reads the same as one
     * explicitly set to false.
     */
    private boolean isPlaying;
    private boolean isVisiable;

    /**
     * Defaults to 0, so an unset position reads the same as an explicit 0.
     */
    private int position;
    /**
     * Unlike position, these two are Strings and start as null. A reader that needs numbers must
     * parse them and handle null.
     */
    private String groupPosition;
    private String childPosition;
    private int SkillPicSize;
    private String GIFid;
    /**
     * Holds an EMMessage from the com.hyphenate.chat package by reference; this class reads none
     * of its content.
     */
    private EMMessage emMessage;
    /**
     * Holds the exact list passed to setImageItems, not a copy. Later changes to that list by
     * either side show through this event.
     */
    private List<ImageItem> imageItems;
    private long downloadId;
    private NewDynamicBean.NewDynamicData itemdata;

    public NewDynamicBean.NewDynamicData getItemdata() {
        return itemdata;
    }

    public void setItemdata(NewDynamicBean.NewDynamicData itemdata) {
        this.itemdata = itemdata;
    }

    public long getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public List<ImageItem> getImageItems() {
        return imageItems;
    }

    public void setImageItems(List<ImageItem> imageItems) {
        this.imageItems = imageItems;
    }

    public EMMessage getEmMessage() {
        return emMessage;
    }

    public void setEmMessage(EMMessage emMessage) {
        this.emMessage = emMessage;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public boolean isVisiable() {
        return isVisiable;
    }

    public void setVisiable(boolean visiable) {
        isVisiable = visiable;
    }

    /**
     * Kept as a String here, whereas MsgEvent3 stores its commentCount as an int, so values moved
     * between the two need converting.
     */
    private String commentCount;
    private String groupIdSize;

    public String getGroupIdSize() {
        return groupIdSize;
    }

    public void setGroupIdSize(String groupIdSize) {
        this.groupIdSize = groupIdSize;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getGroupPosition() {
        return groupPosition;
    }

    public void setGroupPosition(String groupPosition) {
        this.groupPosition = groupPosition;
    }

    public String getChildPosition() {
        return childPosition;
    }

    public void setChildPosition(String childPosition) {
        this.childPosition = childPosition;
    }

    public String getSkillId() {
        return SkillId;
    }

    public void setSkillId(String skillId) {
        SkillId = skillId;
    }

    private String SkillId;

    public int getSkillPicSize() {
        return SkillPicSize;
    }

    public void setSkillPicSize(int skillPicSize) {
        SkillPicSize = skillPicSize;
    }

    public String getGIFid() {
        return GIFid;
    }

    public void setGIFid(String GIFid) {
        this.GIFid = GIFid;
    }
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Typed as ArrayList rather than List, so setFileNames accepts only ArrayList instances. As
     * with imageItems, the stored reference is shared rather than copied.
     */
    private ArrayList<String> fileNames;

    public ArrayList<String> getFileNames() {
        return fileNames;
    }

    public void setFileNames(ArrayList<String> fileNames) {
        this.fileNames = fileNames;
    }

    private String fileLocal;

    public String getFileLocal() {
        return fileLocal;
    }

    public void setFileLocal(String fileLocal) {
        this.fileLocal = fileLocal;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    public String getVoiceLength() {
        return voiceLength;
    }

    public void setVoiceLength(String voiceLength) {
        this.voiceLength = voiceLength;
    }

    /**
     * voiceLength is a String, so a reader that needs a numeric length must parse it. Both fields
     * start as null.
     */
    private String voicePath;
    private String voiceLength;

    private String musicTitle;

    public String getMusicTitle() {
        return musicTitle;
    }

    public void setMusicTitle(String musicTitle) {
        this.musicTitle = musicTitle;
    }

    private String IsUp;
    private String IsUpCount;
    /**
     * Of these four fields, only readCount starts as an empty string; IsUp, IsUpCount and
     * articleId start as null.
     */
    private String readCount="";
    private String articleId;

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getReadCount() {
        return readCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }


    public String getIsUp() {
        return IsUp;
    }

    public void setIsUp(String isUp) {
        IsUp = isUp;
    }

    public String getIsUpCount() {
        return IsUpCount;
    }

    public void setIsUpCount(String isUpCount) {
        IsUpCount = isUpCount;
    }
    /**
     * Score is a String with no default, so getScore() returns null until it is set.
     */
    private String Score;

    public String getScore() {
        return Score;
    }

    public void setScore(String score) {
        Score = score;
    }

    /**
     * Like most reference fields here, imageUrl is null until setImageUrl runs. The setter stores
     * whatever it gets, null included.
     */
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}
