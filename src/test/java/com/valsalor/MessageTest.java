package com.valsalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.valsalor.activity.HomeDetailFromUrlActivity_;
import com.valsalor.activity.MsgShowActivity_;
import com.valsalor.activity.PersonalPaibiGiftDetails_;
import com.valsalor.bean.EntityMessage;
import com.valsalor.database.DatabaseHelper;
import com.yipai.realestate.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;
import standin.Store;

/** Push messages, the message centre (the Msg tab's second page), its threads and their items. */
@RunWith(AppTestRunner.class)
public class MessageTest {

	/** A shared house as the server pushes it: the message is itself JSON. */
	private static final String HOUSE = "{\\\"id\\\":\\\"5\\\",\\\"name\\\":\\\"阳光小区\\\",\\\"address\\\":\\\"三室两厅\\\",\\\"total\\\":\\\"120\\\"}";

	private final AppDriver driver = new AppDriver();

	/** Delivers a push the way the XG stand-in does: a broadcast with the server's JSON. */
	private void push(String type, String message, String phone, String more) {
		// The JSON is built by concatenation, so the message must already be escaped for a JSON
		// string. That is why HOUSE carries backslash-escaped quotes. The extra part must be empty
		// or start with a comma, e.g. ",\"id\":11".
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE).putExtra("content",
				"{\"type\":\"" + type + "\",\"message\":\"" + message + "\",\"phone\":\"" + phone + "\"" + more + "}"));
		// Lets the receiver finish storing and showing the push before the test reads the database
		// or the screen.
		driver.settle();
	}

	private List<Object> messages(String phone) {
		// Tests below index into this list, so they rely on the helper returning rows in the order
		// they were inserted.
		return new DatabaseHelper(RuntimeEnvironment.getApplication()).queryWithCondition("message", "message_phone=?", new String[] { phone });
	}

	/** Opens the number's thread: its row shows the friend's name. */
	private void openThread(String phone) {
		// The thread's row is found by the friend's name, so the friend must be loaded before the
		// row is clicked.
		driver.waitForFriend(phone);
		driver.click(R.id.main_tab_msg);
		driver.clickText(AppServer.store().account(phone).name);
		driver.waitForScreen(MsgShowActivity_.class);
	}

	/**
	 * The tall screen keeps all the pushed rows laid out, so texts() can find each row checked
	 * below.
	 */
	@Test
	@Config(qualifiers = "h1200dp")
	public void eachKindOfPushLandsInTheMessageCentre() {
		driver.signIn("13800000001", "123456");
		// a gift this user sent earlier, which the receiver's confirmation push (zengsong, same id) marks confirmed
		new DatabaseHelper(RuntimeEnvironment.getApplication()).insert("message",
				new EntityMessage("paibiGift", "20", "13800000003", "2015-06-01 10:00", 1, 7, "0", "1", "", "0", "", "", "", "", "", ""));
		push("message", "明天看房吗", "13800000002", "");
		push("paibiGift", "30", "13900000001", ",\"id\":11");
		push("paibiRequest", "15", "13900000002", ",\"id\":12");
		push("share", HOUSE, "13900000003", ",\"Sid\":9");
		push("zengsong", "", "13800000003", ",\"id\":7");
		assertTrue(driver.find(R.id.main_msg_point).isShown());
		driver.click(R.id.main_tab_msg);
		List<String> texts = driver.texts();
		// Rows are matched whole, so the gift, request and share wording, including the four
		// spaces, must stay exactly as shown.
		for (String row : new String[] { "明天看房吗", "向我赠送30拍币", "向我索要15拍币", "向您分享了    阳光小区" }) {
			assertTrue(row + " in " + texts, texts.contains(row));
		}
		List<Object> confirmed = messages("13800000003");
		// Row 0 is the gift inserted above, now confirmed. Row 1 is a new row stored for the
		// confirmation push.
		assertEquals("1", ((EntityMessage) confirmed.get(0)).getMessage_true());
		assertEquals("收到了您赠送的拍币", ((EntityMessage) confirmed.get(1)).getMessage_content());
	}

	@Test
	public void msgTabOpensTheMessageCentreOnAnUnreadPushAndTogglesWithTheChatList() {
		driver.signIn("13800000001", "123456");
		push("message", "明天看房吗", "13800000002", "");
		driver.waitForFriend("13800000002");
		driver.click(R.id.main_tab_msg);
		assertTrue(driver.texts().contains("明天看房吗"));
		// Each tap on the Msg tab switches between the message centre and the chat list.
		driver.click(R.id.main_tab_msg);
		assertFalse(driver.texts().contains("明天看房吗"));
		driver.click(R.id.main_tab_msg);
		assertTrue(driver.texts().contains("明天看房吗"));
		// reading the thread clears the unread mark; the Msg tab then starts on the chat list
		driver.clickText("李四");
		driver.clickText("返回");
		assertFalse(driver.find(R.id.main_msg_point).isShown());
		driver.click(R.id.main_tab_home);
		driver.click(R.id.main_tab_msg);
		assertFalse(driver.texts().contains("明天看房吗"));
	}

	@Test
	public void textSentInAThreadGoesToTheServerAndShows() {
		driver.signIn("13800000001", "123456");
		push("message", "明天看房吗", "13800000002", "");
		openThread("13800000002");
		driver.type(R.id.pai_msg_show_edit, "好的，十点见");
		driver.click(R.id.pai_msg_show_send);
		// Two rows: the pushed message and the one just sent.
		driver.waitFor("the send", () -> messages("13800000002").size() == 2);
		driver.settle();
		Store.Chat chat = AppServer.store().chats.get(0);
		assertEquals("13800000001>13800000002 好的，十点见", chat.from + ">" + chat.to + " " + chat.text);
		assertEquals(1, ((EntityMessage) messages("13800000002").get(1)).getMessage_tag());
		assertEquals("", ((TextView) driver.find(R.id.pai_msg_show_edit)).getText().toString());
		assertTrue(driver.texts().contains("好的，十点见"));
	}

	@Test
	public void emptyTextIsRefusedByTheThread() {
		driver.signIn("13800000001", "123456");
		push("message", "明天看房吗", "13800000002", "");
		openThread("13800000002");
		driver.click(R.id.pai_msg_show_send);
		// Gives any send time to reach the server before checking that none did.
		driver.run(1000);
		assertEquals("内容为空", ShadowToast.getTextOfLatestToast());
		assertTrue(AppServer.store().chats.isEmpty());
	}

	@Test
	public void threadOpensAReceivedGiftAndASharedHouse() {
		driver.signIn("13800000001", "123456");
		push("paibiGift", "30", "13800000002", ",\"id\":11");
		push("share", HOUSE, "13800000002", ",\"Sid\":9");
		openThread("13800000002");
		driver.clickText("\t赏你\t\n30拍币");
		assertTrue(driver.started.contains(PersonalPaibiGiftDetails_.class));
		driver.clickText("返回");
		driver.clickText("阳光小区");
		assertTrue(driver.started.contains(HomeDetailFromUrlActivity_.class));
	}

	@Test
	public void deletingAConversationRemovesAllItsMessages() {
		driver.signIn("13800000001", "123456");
		push("message", "明天看房吗", "13800000002", "");
		push("message", "几点", "13800000002", "");
		push("message", "在吗", "13800000003", "");
		driver.click(R.id.main_tab_msg);
		// Only the first delete button is clicked. The test expects 13800000002's conversation to
		// be the first row.
		driver.clickText("删除");
		driver.clickText("确定");
		assertTrue(messages("13800000002").isEmpty());
		assertEquals(1, messages("13800000003").size());
		assertFalse(driver.texts().contains("李四"));
		assertTrue(driver.texts().contains("在吗"));
	}
}
