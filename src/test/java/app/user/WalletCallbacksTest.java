/*
 * Exercises the wallet response callbacks (add, withdraw, remove and list accounts) by passing
 * hand-built responses to onResponse or onFailure. It checks both AppState and the listener calls.
 * The two listeners append to calls, and take returns and empties that list, so each assertion
 * covers one group of answers. The JSON is written loosely, with unquoted keys and single quotes,
 * and the handlers read it.
 */
package app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import teldemex.app.AppTest;
import teldemex.app.account.Account;
import teldemex.app.account.AccountType;
import teldemex.app.state.AppState;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class WalletCallbacksTest extends AppTest {
	private final List<String> calls = new ArrayList<>();

	private final MessageCallback messages = new MessageCallback() {
		@Override public void onSuccess(String message) { calls.add("success " + message); }
		@Override public void onFailure(String message) { calls.add("failure " + message); }
		@Override public void onError() { calls.add("error"); }
	};

	private final SimpleCallback simple = new SimpleCallback() {
		@Override public void onSuccess() { calls.add("success"); }
		@Override public void onFinish() { calls.add("finish"); }
		@Override public void onError() { calls.add("error"); }
	};

	@Test
	public void walletCallbackBranches() throws IOException {
		Account alipay = account("a@pay.cn", AccountType.Alipay);
		// The string code '200' succeeds: the returned account_id is written into this same
		// Account object, which is then added to AppState.walletAccounts.
		new AddAccountCallback(messages, alipay).onResponse(response("{code:'200',message:'Success',data:{account_id:'7'}}"));
		assertEquals("7", alipay.accountId);
		assertSame(alipay, AppState.walletAccounts.get(0));
		// "Already Exist" with code 200 is still a failure, is reported with a fixed message, and
		// adds nothing.
		new AddAccountCallback(messages, alipay).onResponse(response("{code:200,message:'Already Exist',data:null}"));
		// Code 4000 maps to a fixed message about the limit of 3 accounts per type, not to the
		// server's text.
		new AddAccountCallback(messages, alipay).onResponse(response("{code:4000,message:'Account Limit',data:null}"));
		new AddAccountCallback(messages, alipay).onFailure(null, new IOException());
		assertEquals(Arrays.asList("success ", "failure 已存在相同的账号", "failure 同类型的账号最多只能拥有3个", "error"), take());
		assertEquals(1, AppState.walletAccounts.size());

		AppState.userInfo.balance = 10;
		// Withdrawing 4 from 10 leaves 6 after the one success.
		new WithdrawCallback(messages, 4).onResponse(response("{code:'200',message:'Success',data:null}"));
		new WithdrawCallback(messages, 4).onResponse(response("{code:4000,message:'Balance Not Enough',data:null}"));
		new WithdrawCallback(messages, 4).onFailure(null, new IOException());
		// A success code with no message is treated as an error.
		new WithdrawCallback(messages, 4).onResponse(response("{code:200,data:null}"));
		assertEquals(Arrays.asList("success Success", "failure 提现过程出现错误，错误原因：Balance Not Enough", "error", "error"), take());
		// Only the successful withdrawal took money off; the failures left the balance alone.
		assertEquals(6f, AppState.userInfo.balance, 0f);

		// Code 4004 keeps the list and calls no listener method, so take shows nothing for it.
		new RemoveAccountCallback(simple, account("a@pay.cn", AccountType.Alipay)).onResponse(response("{code:4004,message:'Account Not Exist',data:null}"));
		assertEquals(1, AppState.walletAccounts.size());
		// A fresh Account with the same number and type removes the stored alipay object, so the
		// match is made by equality, not identity.
		new RemoveAccountCallback(simple, account("a@pay.cn", AccountType.Alipay)).onResponse(response("{code:200,message:'Success',data:null}"));
		new RemoveAccountCallback(simple, alipay).onFailure(null, new IOException());
		assertEquals(Arrays.asList("success", "error"), take());
		assertEquals(0, AppState.walletAccounts.size());

		// The row without name and id is left out. The other row becomes a Credit account for type
		// '2', and it equals the expected Account even though the name and id differ.
		new WalletAccountsCallback(simple).onResponse(response("{code:'200',message:'Success',data:["
				+ "{account_num:'6222',account_name:'王五',account_id:'3',account_type:'2'},{account_num:'x',account_type:'1'}]}"));
		assertEquals(Arrays.asList(account("6222", AccountType.Credit)), AppState.walletAccounts);
		// Code 4001 ends in onFinish and leaves the list as it was.
		new WalletAccountsCallback(simple).onResponse(response("{code:4001,message:'Please Login',data:null}"));
		// A null listener is accepted here, and an empty data list empties walletAccounts.
		new WalletAccountsCallback(null).onResponse(response("{code:200,message:'Success',data:[]}"));
		// A network failure ends in onFinish here, not onError.
		new WalletAccountsCallback(simple).onFailure(null, new IOException());
		assertEquals(Arrays.asList("success", "finish", "finish"), take());
		assertEquals(0, AppState.walletAccounts.size());
	}

	private List<String> take() {
		List<String> taken = new ArrayList<>(calls);
		calls.clear();
		return taken;
	}

	/**
	 * Only the number, name and type are set; accountId stays unset until an add answer fills it
	 * in.
	 */
	private static Account account(String number, AccountType type) {
		Account account = new Account();
		account.accountNum = number;
		account.accountName = "张三";
		account.accountType = type;
		return account;
	}

	/**
	 * The HTTP status is always 200, so the server's own code comes only from the JSON body.
	 */
	private static Response response(String json) {
		return new Response.Builder().request(new Request.Builder().url("http://www.shop.example/Api/").build())
				.protocol(Protocol.HTTP_1_1).code(200)
				.body(ResponseBody.create(MediaType.parse("application/json"), json)).build();
	}
}
