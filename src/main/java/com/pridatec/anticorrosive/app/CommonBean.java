/*
 * Fetches the type, area, product and parts lookups from the server as soon as an instance is
 * built, and loads the current user's profile on request. Each request passes this object as its
 * callback with a numeric id, and onGetting switches on that id to parse the JSON reply into the
 * matching field. Type and area data are kept twice: once as returned and once with a leading "不限"
 * entry added at every level. A field stays null until a successful reply for it has been handled,
 * and failed replies are ignored. The profile reply is stored in App, and the incomplete flag is
 * set there when isPerfectUserInfo finds a required field missing.
 */
package com.pridatec.anticorrosive.app;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.http.RequestParams;
import com.pridatec.anticorrosive.bean.AreaInfo;
import com.pridatec.anticorrosive.bean.PartsInfo;
import com.pridatec.anticorrosive.bean.ProductInfo;
import com.pridatec.anticorrosive.bean.ReturnBean;
import com.pridatec.anticorrosive.bean.TypeInfo;
import com.pridatec.anticorrosive.bean.UserInfo;
import com.pridatec.mclibrary.port.InternetCallBack;
import com.pridatec.mclibrary.utils.InternetInterface;
import com.pridatec.mclibrary.utils.JsonPraise;

import java.util.List;

import org.json.JSONArray;

/**
 * 常用的网络获取
 * 类型，地区，产品，工种
 */
public class CommonBean implements InternetCallBack{
    /**
     * typeinfo and areainfo hold the replies exactly as parsed, while the *Has fields hold
     * separate parses that get the extra leading choice, so changing one never alters the other.
     */
    private TypeInfo typeinfo;
    private AreaInfo areainfo;
    private List<ProductInfo> productInfoList;
    private List<PartsInfo> partsInfoList;
    private TypeInfo typeinfoHas;
    private AreaInfo areainfoHas;
    /**
     * Static and overwritten by every constructor call, so it holds the context of whichever
     * instance was created last.
     */
    public static Context context;
    /**
     * Set only by the id 5 reply and then passed on to App.
     */
    UserInfo userInfo;
    public CommonBean(Context mcontext){
        context=mcontext;
        // Starts all four lookups together; ids 1 to 4 given to InternetInterface here must match
        // the case labels in onGetting.
        initData();
    }

    private void initData() {
        getType();
        getArea();
        getProducts();
        getParts();
    }

    private void getParts() {
        InternetInterface.request(Constants.URL_PARTS_GET,null,4,this);
    }
//获取用户信息
    public void getUserInfo() {
        // Not called by the constructor; it uses request id 5 and identifies the user by App's
        // member id.
        RequestParams parmas = new RequestParams();
        parmas.addBodyParameter("memberId", App.getInstance().getMember_id());
        InternetInterface.request(Constants.URL_USERINFO_GET,parmas,5,this);
    }

    private void getProducts() {
        InternetInterface.request(Constants.URL_PRODUCT_GET,null,3,this);
    }

    private void getArea() {
        RequestParams params = new RequestParams();
        // The only startup lookup that sends a body parameter.
        params.addBodyParameter("type","1");
        InternetInterface.request(Constants.URL_CITY_GET,params,2,this);
    }

    private void getType() {
        InternetInterface.request(Constants.URL_TYPE_GET,null,1,this);
    }

    @Override
    public void onGetting(Boolean isSuccess, String result, int requstId) {
        // A failed request skips the switch, so the matching field keeps its previous value, which
        // is null on first load.
        if (isSuccess){
            switch (requstId){
                case 1:
                    typeinfo= JsonPraise.jsonToObj(result, TypeInfo.class);
                    // Parsing again yields an independent object, so the insert below leaves
                    // typeinfo unchanged.
                    typeinfoHas= JsonPraise.jsonToObj(result, TypeInfo.class);
                    typeinfoHas.getResult().add(0,new TypeInfo.ResultBean("","不限"));
                    break;
                case 2:
                    areainfo= JsonPraise.jsonToObj(result, AreaInfo.class);
                    areainfoHas= JsonPraise.jsonToObj(result, AreaInfo.class);
                    // Three nested "不限" entries for province, city and district; the same citybean
                    // and areabean instances are then reused in every list below.
                    ReturnBean probean=new ReturnBean("","不限");
                    ReturnBean citybean=new ReturnBean("","不限");
                    ReturnBean areabean=new ReturnBean("","不限");
                    citybean.getChild().add(areabean);
                    probean.getChild().add(citybean);
                    areainfoHas.getReturnX().add(0,probean);
                    // Starts at 1 to skip the inserted probean, which already holds its children.
                    // Example: [P1(C1,C2)] becomes [不限(不限(不限)), P1(不限, C1(不限,…), C2(不限,…))].
                    for (int i = 1; i < areainfoHas.getReturnX().size(); i++) {
                        ReturnBean bean=areainfoHas.getReturnX().get(i);
                        bean.getChild().add(0,citybean);
                        // Starts at 1 so the shared citybean just placed at index 0 is skipped;
                        // starting at 0 would add another areabean to it for every province.
                        for (int j = 1; j <bean.getChild().size() ; j++) {
                            ReturnBean childBean=bean.getChild().get(j);
                            childBean.getChild().add(0,areabean);
                        }
                    }
                    break;
                case 3:
                    try {
                        // The reply must parse as a JSON array; any error is printed and
                        // productInfoList keeps its previous value.
                        JSONArray jsonArray = new JSONArray(result);
                        productInfoList =JsonPraise.opt001ListData(jsonArray, new TypeToken<List<ProductInfo>>() {
                        }.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 4:
                    try {
                        // Same handling as the product list: on a parse error partsInfoList is
                        // left as it was.
                        JSONArray jsonArray = new JSONArray(result);
                        partsInfoList =JsonPraise.opt001ListData(jsonArray, new TypeToken<List<PartsInfo>>() {
                        }.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 5:
                    userInfo=JsonPraise.jsonToObj(result,UserInfo.class);
                    App.getInstance().setUserInfo(userInfo);
                    // Only an incomplete profile sets the flag; a complete one leaves whatever
                    // value App already holds.
                    if (!isPerfectUserInfo(userInfo))
                    App.getInstance().setIsPerfect(1);
                    break;
            }
        }
    }

    public TypeInfo getTypeinfo() {
        return typeinfo;
    }

    public void setTypeinfo(TypeInfo typeinfo) {
        this.typeinfo = typeinfo;
    }

    public AreaInfo getAreainfo() {
        return areainfo;
    }

    public void setAreainfo(AreaInfo areainfo) {
        this.areainfo = areainfo;
    }

    public List<ProductInfo> getProductInfoList() {
        return productInfoList;
    }

    public void setProductInfoList(List<ProductInfo> productInfoList) {
        this.productInfoList = productInfoList;
    }

    public List<PartsInfo> getPartsInfoList() {
        return partsInfoList;
    }

    public void setPartsInfoList(List<PartsInfo> partsInfoList) {
        this.partsInfoList = partsInfoList;
    }

    public TypeInfo getTypeinfoHas() {
        return typeinfoHas;
    }

    public void setTypeinfoHas(TypeInfo typeinfoHas) {
        this.typeinfoHas = typeinfoHas;
    }

    public AreaInfo getAreainfoHas() {
        return areainfoHas;
    }

    public void setAreainfoHas(AreaInfo areainfoHas) {
        this.areainfoHas = areainfoHas;
    }
    /**
     * Returns false at the first required field found empty. getUserInfo() and its admin level
     * must be non-null, since equals is called on the level. Level "3" needs nickname, zsname,
     * province and at least one pro_classid. Any other level needs nickname, province, address and
     * zsname, plus part_name unless the level is "2".
     */
    public Boolean isPerfectUserInfo(UserInfo userInfo){
        if(userInfo.getUserInfo().getAdminLevel().equals("3")){
            if (TextUtils.isEmpty(userInfo.getUserInfo().getNickname())){
                return false;
            }
            if(TextUtils.isEmpty(userInfo.getUserInfo().getZsname())){
                return false;
            }
            if(TextUtils.isEmpty(userInfo.getProvince())){
                return false;
            }
            if(userInfo.getUserInfo().getPro_classid()==null||userInfo.getUserInfo().getPro_classid().size()<1){
                return false;
            }
        }else{
            if (TextUtils.isEmpty(userInfo.getUserInfo().getNickname())){
                return false;
            }
            if(TextUtils.isEmpty(userInfo.getProvince())){
                return false;
            }
            if(TextUtils.isEmpty(userInfo.getUserInfo().getAddress())){
                return false;
            }
            if(TextUtils.isEmpty(userInfo.getUserInfo().getZsname())){
                return false;
            }
            // A null check only, so an empty part_name passes. Example: level "1" with part_name
            // null returns false, while level "2" skips this check entirely.
            if(!userInfo.getUserInfo().getAdminLevel().equals("2")&&userInfo.getUserInfo().getPart_name()==null){
                return false;
            }
        }
        return true;
    }

}
