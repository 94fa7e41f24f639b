package teldemex.app.account;

import org.json.JSONException;
import org.json.JSONObject;

public class Account {
	
	public String accountNum, accountName;	
	public String accountId;
	public AccountType accountType;
	
	
	public Account() {
		super();
	}

	/**
	 * Copies field by field; every field is a String or an enum value.
	 */
	public Account(Account account) {
		this.accountNum = account.accountNum;
		this.accountName = account.accountName;
		this.accountType = account.accountType;
		this.accountId = account.accountId;
	}
	/**
	 * Returns null when any of the four keys is missing. Type code 1 or 2 maps to a named type,
	 * and any other number maps to Unknown.
	 */
	public static Account fromJson(JSONObject json) {
		Account result = null;
		try{
			result = new Account();
			result.accountNum = json.getString("account_num");
			result.accountName = json.getString("account_name");
			result.accountId = json.getString("account_id");	
			switch(Integer.parseInt(json.getString("account_type"))){
			case 1:
				result.accountType = AccountType.Alipay;
				break;
			case 2:
				result.accountType = AccountType.Credit;
				break;
			default:
				result.accountType = AccountType.Unknown;
			}
		}catch(JSONException e){
			e.printStackTrace();
			result = null;
		}
		
		return result;
	}
	
	/**
	 * Identity is the account number plus type; name and id are ignored.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		
		Account account = (Account) o;

		if (!accountNum.equals(account.accountNum)) return false;
		if (accountType != account.accountType) return false;

		return true;
	}

	/**
	 * Uses the same two fields as equals, so equal accounts hash alike.
	 */
	@Override
	public int hashCode() {
		return accountNum.hashCode() * 31 + accountType.hashCode();
	}
	
	@Override
	public String toString() {
		return new StringBuilder()
			.append("Account{num='").append(accountNum).append('\'')
			.append(", name='").append(accountName).append('\'')
			.append(", type=").append(accountType)
			.append(", id='").append(accountId).append('\'')
			.append('}').toString();
	}
}
