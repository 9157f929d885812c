/*
 * Holds invitation data: member details, invite codes and counts, partner and title text, a list
 * of invite photo strings and a list of TemplateImage entries, each describing one template by its
 * background image, texts and colour strings. Both the outer class and TemplateImage only store
 * values through getters and setters, with no logic. InvitationFriendBean carries one instance of
 * this class as its Data.
 */
package com.norvozo.app.beans;

import java.util.ArrayList;

public class InvitationBean {

    /**
     * The already-invited count is kept as a string, while InvitePeoples below is an int. Nothing
     * in this class links the two or keeps them consistent.
     */
    private String AlreadyInvitePeoples;
  private String Code;
  private String CodeUrl;
  private String InviteCode;
  /**
   * A primitive int, so it reads 0 when never set.
   */
  private int    InvitePeoples;
  private String MemberPhoto;
  private String MemberType;
    /**
     * Public and starting as an empty list, with no getter or setter, so code reaches it only as a
     * field.
     */
    public ArrayList<String> InvitePhotos = new ArrayList<>();
    /**
     * Package-private and null until setNewTemplateImage is called, so callers of
     * getNewTemplateImage must handle null.
     */
    ArrayList<TemplateImage> NewTemplateImage;
  private String NickName;
  private String PartnerDesc;
  private String PartnerType;
  private String Slogan;
  private String SubTitleDesc;
  private String Title;
  private String TitleDesc;

    public String getAlreadyInvitePeoples() {
        return AlreadyInvitePeoples;
    }

    public String getCode() {
        return Code;
    }

    public String getCodeUrl() {
        return CodeUrl;
    }

    public String getInviteCode() {
        return InviteCode;
    }

    public int getInvitePeoples() {
        return InvitePeoples;
    }

    public String getMemberPhoto() {
        return MemberPhoto;
    }

    public String getMemberType() {
        return MemberType;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding to or removing from it changes
     * this object.
     */
    public ArrayList<TemplateImage> getNewTemplateImage() {
        return NewTemplateImage;
    }

    public String getNickName() {
        return NickName;
    }

    public String getPartnerDesc() {
        return PartnerDesc;
    }

    public String getPartnerType() {
        return PartnerType;
    }

    public String getSlogan() {
        return Slogan;
    }

    public String getSubTitleDesc() {
        return SubTitleDesc;
    }

    public String getTitle() {
        return Title;
    }

    public String getTitleDesc() {
        return TitleDesc;
    }

    public void setAlreadyInvitePeoples(String alreadyInvitePeoples) {
        AlreadyInvitePeoples = alreadyInvitePeoples;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setCodeUrl(String codeUrl) {
        CodeUrl = codeUrl;
    }

    public void setInviteCode(String inviteCode) {
        InviteCode = inviteCode;
    }

    public void setInvitePeoples(int invitePeoples) {
        InvitePeoples = invitePeoples;
    }

    public void setMemberPhoto(String memberPhoto) {
        MemberPhoto = memberPhoto;
    }

    public void setMemberType(String memberType) {
        MemberType = memberType;
    }

    public void setNewTemplateImage(ArrayList<TemplateImage> newTemplateImage) {
        NewTemplateImage = newTemplateImage;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public void setPartnerDesc(String partnerDesc) {
        PartnerDesc = partnerDesc;
    }

    public void setPartnerType(String partnerType) {
        PartnerType = partnerType;
    }

    public void setSlogan(String slogan) {
        Slogan = slogan;
    }

    public void setSubTitleDesc(String subTitleDesc) {
        SubTitleDesc = subTitleDesc;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setTitleDesc(String titleDesc) {
        TitleDesc = titleDesc;
    }

    /**
     * A non-static inner class, so each TemplateImage holds a reference to an enclosing
     * InvitationBean and can only be built through one. Its fields are package-private strings
     * filled by the setters below. Colour values are stored as raw strings, with no parsing or
     * format check.
     */
    public class TemplateImage{
          String codeUrl; //二维码链接
          String inviteCode; //邀请码
          String memberPhoto; //头像
          String nickName; //昵称
          String slogan; //标语
          String headTitleFontColor; //头部标题
          String bottomTitleFontColor; //底部标题
          String subTitleDesc;  //副标题描述
          String codeBorderColor; //二维码边框
          String codeFontColor; //二维码文字
          String codeTitleFontColor; //二维码标题颜色
          String headImageColor ; //头部头像边框
          String image;  //背景图链接
          /**
           * A plain string; nothing in this class checks it for uniqueness or emptiness.
           */
          String id;


          public String getBottomTitleFontColor() {
              return bottomTitleFontColor;
          }

          public String getCodeBorderColor() {
              return codeBorderColor;
          }

          public String getCodeFontColor() {
              return codeFontColor;
          }

          public String getCodeTitleFontColor() {
              return codeTitleFontColor;
          }

          /**
           * The outer class and each TemplateImage keep separate copies of codeUrl, inviteCode,
           * memberPhoto, nickName, slogan and subTitleDesc, so setting one never changes the
           * other.
           */
          public String getCodeUrl() {
              return codeUrl;
          }

          public String getHeadImageColor() {
              return headImageColor;
          }

          public String getHeadTitleFontColor() {
              return headTitleFontColor;
          }

          public String getId() {
              return id;
          }

          public String getImage() {
              return image;
          }

          public String getInviteCode() {
              return inviteCode;
          }

          /**
           * Reads isSkillAuth, which is declared after the methods; Java lets methods use a field
           * declared anywhere in the class body.
           */
          public String getIsSkillAuth() {
              return isSkillAuth;
          }

          public String getMemberAuth() {
              return memberAuth;
          }

          public String getMemberPhoto() {
              return memberPhoto;
          }

          public String getNickName() {
              return nickName;
          }

          public String getSlogan() {
              return slogan;
          }

          public String getSubTitleDesc() {
              return subTitleDesc;
          }

          public void setBottomTitleFontColor(String bottomTitleFontColor) {
              this.bottomTitleFontColor = bottomTitleFontColor;
          }

          public void setCodeBorderColor(String codeBorderColor) {
              this.codeBorderColor = codeBorderColor;
          }

          public void setCodeFontColor(String codeFontColor) {
              this.codeFontColor = codeFontColor;
          }

          public void setCodeTitleFontColor(String codeTitleFontColor) {
              this.codeTitleFontColor = codeTitleFontColor;
          }

          public void setCodeUrl(String codeUrl) {
              this.codeUrl = codeUrl;
          }

          public void setHeadImageColor(String headImageColor) {
              this.headImageColor = headImageColor;
          }

          public void setHeadTitleFontColor(String headTitleFontColor) {
              this.headTitleFontColor = headTitleFontColor;
          }

          public void setId(String id) {
              this.id = id;
          }

          public void setImage(String image) {
              this.image = image;
          }

          public void setInviteCode(String inviteCode) {
              this.inviteCode = inviteCode;
          }

          public void setIsSkillAuth(String isSkillAuth) {
              this.isSkillAuth = isSkillAuth;
          }

          public void setMemberAuth(String memberAuth) {
              this.memberAuth = memberAuth;
          }

          public void setMemberPhoto(String memberPhoto) {
              this.memberPhoto = memberPhoto;
          }

          public void setNickName(String nickName) {
              this.nickName = nickName;
          }

          public void setSlogan(String slogan) {
              this.slogan = slogan;
          }

          public void setSubTitleDesc(String subTitleDesc) {
              this.subTitleDesc = subTitleDesc;
          }

          /**
           * Declared after all the accessors but are ordinary instance fields, null until their
           * setters run.
           */
          private String isSkillAuth;
        private String memberAuth;



    }
}
