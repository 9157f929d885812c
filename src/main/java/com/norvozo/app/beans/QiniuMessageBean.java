/*
 * Describes one chat message as a serializable bean: identity and routing fields, numeric type and
 * status codes, a timestamp, and two nested beans for the payload and the extra attributes.
 * Because body and ext are Serializable too, a whole message passes through Java serialization as
 * one object graph.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

public class QiniuMessageBean implements Serializable{

	private String messageId;
	private int chatType;
	private QiniuMessageBodyBean body;
	private String from;
	private String to;
	private String direct;
	private int type;
	private int status;
	/**
	 * With a boolean field named isAcked, the accessors isAcked() and setAcked() follow JavaBean
	 * naming for a property called acked, not isAcked.
	 */
	private boolean isAcked;
	/**
	 * Stored as a long with no unit conversion; a message whose timestamp was never set reads 0.
	 */
	private long timestamp;
	private QiniuMessageExtBean ext;

	public QiniuMessageBodyBean getBody() {
		return body;
	}

	public int getChatType() {
		return chatType;
	}

	public String getDirect() {
		return direct;
	}

	public QiniuMessageExtBean getExt() {
		return ext;
	}

	public String getFrom() {
		return from;
	}

	public String getMessageId() {
		return messageId;
	}

	public int getStatus() {
		return status;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public String getTo() {
		return to;
	}

	public int getType() {
		return type;
	}

	public boolean isAcked() {
		return isAcked;
	}

	public void setAcked(boolean acked) {
		isAcked = acked;
	}

	public void setBody(QiniuMessageBodyBean body) {
		this.body = body;
	}

	public void setChatType(int chatType) {
		this.chatType = chatType;
	}

	public void setDirect(String direct) {
		this.direct = direct;
	}

	public void setExt(QiniuMessageExtBean ext) {
		this.ext = ext;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setTo(String to) {
		this.to = to;
	}

	public void setType(int type) {
		this.type = type;
	}
}
