/*
 * Seven public list fields, each holding a different bean type, read and written directly and all
 * null until assigned.
 */
package com.norvozo.app.beans;

import java.util.List;

public class SearchTwoBean {
    public List<ChatRoomListBean> chatroomList;
    public List<DynamicListBean> DynamicList;
    public List<MasterListBean> MasterList;
    public List<OpenClassListBean> openClassList;
    public List<SeviceListBean> SeviceList;
    public List<TaskListBean> TaskList;
    public List<MemListBean> MemList;
}
