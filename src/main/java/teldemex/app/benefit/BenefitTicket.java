package teldemex.app.benefit;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field is a primitive, a String or an enum, so default serialization covers them all.
 */
public class BenefitTicket implements Serializable {
	public float cost, priceNow, price;	
	public int productId;
	public String platform;
	public int benefitType;
	public String url, shopUrl;
	public int isShelves, benefitsId;
	public float cashBack;
	public String name, shopName, id;
	public String picLarge, picSmall;
	public int platformId;
	
	public int cashBackId;
	public int state;
	public String remarks;
	/**
	 * fromJson never sets this, so parsed tickets stay Benefit unless a caller changes them.
	 */
	public BenefitType type = BenefitType.Benefit;

	/**
	 * Returns null when a required key is missing. Numbers are read as strings and then parsed.
	 * The optional keys shop_url, state, benefits_id, cashback_id and remarks stay null or 0 when
	 * absent.
	 */
	public static BenefitTicket fromJson(JSONObject json) {
		BenefitTicket result = null;
		try{
			result = new BenefitTicket();
			result.isShelves = Integer.parseInt(json.getString("is_shelves"));
			result.cost = Float.parseFloat(json.getString("item_cost"));
			result.priceNow = Float.parseFloat(json.getString("item_nowprice"));
			result.price = Float.parseFloat(json.getString("item_price"));
			result.productId = Integer.parseInt(json.getString("product_id"));
			result.platformId = Integer.parseInt(json.getString("item_platform"));
			// A platform name from the server takes priority over the platformId mapping; both get
			// the same brackets.
			if(json.has("item_platform_cn")) {
				result.platform = "【" + json.getString("item_platform_cn") + "】";
			} else {
				switch(result.platformId){
					case 1:
						result.platform = "【淘宝】";
						break;
					case 2:
						result.platform = "【京东】";
						break;
					case 3:
						result.platform = "【天猫】";
						break;
					case 6:
						result.platform = "【线下】";
						break;
					default:
						result.platform = "【其它】";
				}
			}			
			result.benefitType = Integer.parseInt(json.getString("benefit_type"));
			// Newlines are stripped, so "a\nb" becomes "ab".
			result.url = json.getString("item_url").replace("\n", "");	
			if(json.has("shop_url")) {
				result.shopUrl = json.getString("shop_url").replace("\n", "");
			}
			result.cashBack = Float.parseFloat(json.getString("item_cashback"));
			result.name = json.getString("item_name");
			result.shopName = json.getString("item_shop_name");
			result.id = json.getString("item_id");
			result.picLarge = json.getString("item_pic");
			result.picSmall = json.getString("item_small_pic");
			if(json.has("state")){
				result.state = Integer.parseInt(json.getString("state"));
			}
			if(json.has("benefits_id")){
				result.benefitsId = Integer.parseInt(json.getString("benefits_id"));
			}
			if(json.has("cashback_id")){
				result.cashBackId = Integer.parseInt(json.getString("cashback_id"));
			}
			if(json.has("remarks")) {
				result.remarks = json.getString("remarks");
			}
		}catch(JSONException e){
			e.printStackTrace();
			result = null;
		}
		return result;
	}
	
	// Platform 6 marks an offline store
	public boolean isOffline() {
		return platformId == 6;
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		BenefitTicket that = (BenefitTicket) o;

		if (benefitType != that.benefitType) return false;
		if (type != that.type) return false;
		// The shared type picks the id to compare: benefitsId for Benefit, otherwise cashBackId.
		if (type == BenefitType.Benefit) {
			if (benefitsId != that.benefitsId) return false;
		} else {
			if (cashBackId != that.cashBackId) return false;
		}

		return true;
	}
	
	@Override
	public int hashCode() {
		// Hashes the same id that equals picks from the type.
		return type == BenefitType.Benefit ? benefitsId : cashBackId;
	}

	@Override
	public String toString() {
		return "BenefitTicket{" +
			"cost=" + cost +
			", priceNow=" + priceNow +
			", price=" + price +
			", productId=" + productId +
			", platform=" + platform +
			", benefitType=" + benefitType +
			", url='" + url + '\'' +
			", isShelves=" + isShelves +
			", benefitsId=" + benefitsId +
			", cashBack=" + cashBack +
			", name='" + name + '\'' +
			", shopName='" + shopName + '\'' +
			", id='" + id + '\'' +
			", picLarge='" + picLarge + '\'' +
			", picSmall='" + picSmall + '\'' +
			", state=" + state +
			'}';
	}	
}
