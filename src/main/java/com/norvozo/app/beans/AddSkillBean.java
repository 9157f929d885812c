/*
 * Holds display data for one item in mostly public string fields, filled by one of seven
 * constructors that each set a different subset. There is no no-argument constructor, so every
 * instance comes from one of these signatures. Fields a constructor skips stay null, except
 * MemberRemark, which starts as an empty string. PartType and SkillId are private and change only
 * through their setters, since no constructor sets them.
 */
package com.norvozo.app.beans;

public class AddSkillBean {

    public String OrderNO;//订单id 或者是hash图
    public String PayPrice;//支付金额
    public String TaskTitle;//悬赏内容或者接口信息
    public String ImageUrl;//图片
    public String PriceStr;

    //商品额外字段
    public String TypeImage;
    public String CoinType;
    public String Phone;//用户名

    public String Memstatus;
    public String Nickname;
    public String Photo;
    public String typeId;

    public String getCoinType() {
        return CoinType;
    }


    /**
     * MemberId is public with no accessor pair, and it is filled only by the 15- and 13-argument
     * constructors.
     */
    public String MemberId;

    public String getPartType() {
        return PartType;
    }

    public String getSkillId() {
        return SkillId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setCoinType(String coinType) {
        CoinType = coinType;
    }
    public void setPartType(String partType) {
        this.PartType = partType;
    }
    public void setSkillId(String skillId) {
        SkillId = skillId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    private String PartType;
    private String SkillId;

    /**
     * Starts as an empty string, but the constructors that take a remark overwrite it with
     * whatever is passed, including null.
     */
    public String MemberRemark = "";//接口人昵称或备注
    public String Unit;
    public String BangId;

    /**
     * No constructor sets AuthId and it has no accessor, so it changes only by direct assignment.
     */
    public String AuthId;


    /**
     * 优享
     *
     */
    public AddSkillBean(String OrderNO,String PayPrice,String TaskTitle,String ImageUrl,String PriceStr,String TypeImage,String CoinType ) {
        // Sets TypeImage and CoinType along with the five core values, but no member fields.
        // MemberId, Nickname, Phone and Unit stay null.
        this.OrderNO = OrderNO;
        this.PayPrice = PayPrice;
        this.TaskTitle = TaskTitle;
        this.ImageUrl = ImageUrl;
        this.PriceStr = PriceStr;
        this.TypeImage = TypeImage;
        this.CoinType = CoinType;
    }
    /**
     * 商品接口人信息
     *
     */
    public AddSkillBean(String OrderNO,String PayPrice,String TaskTitle,String ImageUrl,String PriceStr,String MemberId,String Photo,String Memstatus,String typeId,String Nickname, String BangId, String MemberRemark, String Phone, String Unit, String CoinType) {
        // The only constructor that sets Unit and BangId. All fifteen parameters are strings, so
        // the compiler cannot catch swapped arguments. The member values come in the order
        // MemberId, Photo, Memstatus, typeId, Nickname, BangId, MemberRemark, Phone, Unit,
        // CoinType, which differs from the 13-argument form.
        this.OrderNO = OrderNO;
        this.PayPrice = PayPrice;
        this.TaskTitle = TaskTitle;
        this.ImageUrl = ImageUrl;
        this.PriceStr = PriceStr;
        this.Unit = Unit;

        this.MemberId = MemberId;
        this.Photo = Photo;
        this.Memstatus = Memstatus;
        this.typeId = typeId;
        this.Nickname = Nickname;
        this.BangId = BangId;
        this.MemberRemark = MemberRemark;
        this.Phone = Phone;
        this.CoinType = CoinType;
    }
    /**
     * 技能补发接口人信息
     *
     */
    public AddSkillBean(String orderNO, String payPrice, String taskTitle, String imageUrl, String priceStr) {
        // Sets only the five core values, so TypeImage, CoinType and every member field stay null,
        // and MemberRemark stays empty.
        this.OrderNO = orderNO;
        this.PayPrice = payPrice;
        this.TaskTitle = taskTitle;
        this.ImageUrl = imageUrl;
        this.PriceStr = priceStr;
    }
    /**
     * 技能补发接口人信息（MemberId 接口人的）
     *
     */
    public AddSkillBean(String orderNO,String payPrice,String taskTitle,String imageUrl,String priceStr,String Phone,String Memstatus,String Nickname,String Photo,String MemberRemark, String typeId,String MemberId,String CoinType) {
        // Takes the member values in a different order from the 15-argument form: Phone,
        // Memstatus, Nickname, Photo, MemberRemark, typeId, MemberId, CoinType. BangId and Unit
        // stay null.
        this.OrderNO = orderNO;
        this.PayPrice = payPrice;
        this.TaskTitle = taskTitle;
        this.ImageUrl = imageUrl;
        this.PriceStr = priceStr;
        this.Phone = Phone;
        this.Memstatus = Memstatus;
        this.Nickname = Nickname;
        this.Photo = Photo;
        this.MemberRemark = MemberRemark;
        this.typeId = typeId;
        this.MemberId = MemberId;
        this.CoinType = CoinType;
    }
    /**
     * 技能补发接口人信息
     *
     */
    public AddSkillBean(String orderNO, String payPrice, String taskTitle, String imageUrl, String priceStr, String phone, String memstatus, String nickname, String photo, String memberRemark) {
        // Matches the 11-argument form without typeId, which stays null. MemberId and CoinType are
        // not set either.
        this.OrderNO = orderNO;
        this.PayPrice = payPrice;
        this.TaskTitle = taskTitle;
        this.ImageUrl = imageUrl;
        this.PriceStr = priceStr;
        this.Phone = phone;
        this.Memstatus = memstatus;
        this.Nickname = nickname;
        this.Photo = photo;
        this.MemberRemark = memberRemark;
    }
    /**
     * 技能补发接口人信息
     *
     */
    public AddSkillBean(String payPrice,String taskTitle,String imageUrl,String typeImage,String coinType,boolean status) {
        // Leaves OrderNO, PriceStr and all member fields null, and MemberRemark empty. Only price,
        // title, image, type image and coin type are filled.
        this.PayPrice = payPrice;
        this.TaskTitle = taskTitle;
        this.ImageUrl = imageUrl;
        this.TypeImage = typeImage;
        this.CoinType = coinType;
    }
    /**
     * 技能补发接口人信息
     *
     */
    public AddSkillBean(String orderNO, String payPrice, String taskTitle, String imageUrl, String priceStr, String phone, String memstatus, String nickname, String photo, String memberRemark, String typeId) {
        // Adds typeId to the 10-argument form. MemberId, CoinType, BangId and Unit still stay
        // null.
        this.OrderNO = orderNO;
        this.PayPrice = payPrice;
        this.TaskTitle = taskTitle;
        this.ImageUrl = imageUrl;
        this.PriceStr = priceStr;
        this.Phone = phone;
        this.Memstatus = memstatus;
        this.Nickname = nickname;
        this.Photo = photo;
        this.MemberRemark = memberRemark;
        this.typeId = typeId;
    }

}
