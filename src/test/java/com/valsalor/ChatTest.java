package com.valsalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.valsalor.activity.PersonalPaibiGiftPaiBi_;
import com.valsalor.bean.EntityFriend;
import com.valsalor.database.DatabaseHelper;
import com.valsalor.fragment.Msg_show_chat_;
import com.yipai.realestate.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The chat list on the main screen's Msg tab and the chat screen, over the in-process chat stand-in. */
@RunWith(AppTestRunner.class)
public class ChatTest {

	/**
	 * JUnit makes a new instance for each test, so each test gets a fresh driver, a reset server
	 * and cleared singletons.
	 */
	private final AppDriver driver = new AppDriver();

	/** Signs in and opens the chat list (the Msg tab with no unread push). */
	private void openChatList() {
		// Set before sign-in so the state holds from the first screen on.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		driver.signIn("13800000001", "123456");
		driver.click(R.id.main_tab_msg);
	}

	/** From the chat list: "+", the friend list, then the friend's chat. */
	private Msg_show_chat_ chatWith(String name) {
		// shown() picks the view with this id that is actually shown, not the first one that
		// findViewById meets.
		shown(R.id.top_more).performClick();
		driver.waitFor("the friend list", () -> driver.texts().contains(name));
		driver.clickText(name);
		return driver.waitForScreen(Msg_show_chat_.class);
	}

	private void send(String text) {
		driver.type(R.id.pai_msg_show_edit, text);
		driver.click(R.id.btn_send);
	}

	@Test
	public void sentMessageShowsInTheChatAndPutsItsConversationFirst() {
		openChatList();
		chatWith("王五");
		send("周六有空吗");
		driver.clickText("返回");
		chatWith("李四");
		send("你好李四");
		assertTrue(driver.texts().contains("我: 你好李四"));
		assertEquals("", ((TextView) driver.find(R.id.pai_msg_show_edit)).getText().toString());
		driver.clickText("返回");
		String list = driver.texts().toString();
		// texts() walks rows top to bottom, so a lower index means the later conversation is
		// listed first.
		assertTrue(list, list.indexOf("你好李四") >= 0 && list.indexOf("你好李四") < list.indexOf("周六有空吗"));
	}

	@Test
	public void messageFromTheOtherSideShowsInTheOpenChat() {
		openChatList();
		chatWith("李四");
		// Plays the other side: a received text from the friend's number goes through the chat
		// manager, which the driver resets for each test.
		EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
		message.addBody(new TextMessageBody("房子还在吗"));
		message.setFrom("13800000002");
		EMChatManager.getInstance().deliverMessage(message);
		driver.settle();
		assertTrue(driver.texts().contains("李四: 房子还在吗"));
	}

	@Test
	public void sendButtonShowsOnlyWithText() {
		openChatList();
		chatWith("李四");
		// With empty input the send button is hidden, and btn_more shows in its place.
		assertFalse(driver.find(R.id.btn_send).isShown());
		driver.type(R.id.pai_msg_show_edit, "在吗");
		assertTrue(driver.find(R.id.btn_send).isShown());
		assertFalse(driver.find(R.id.btn_more).isShown());
		driver.type(R.id.pai_msg_show_edit, "");
		assertFalse(driver.find(R.id.btn_send).isShown());
	}

	@Test
	public void longPressDeletesAConversationFromTheList() {
		openChatList();
		chatWith("李四");
		send("你好李四");
		driver.clickText("返回");
		deleteFirstConversation();
		assertFalse(driver.texts().contains("你好李四"));
		assertTrue(EMChatManager.getInstance().getAllConversations().isEmpty());
	}

	@Test
	public void voiceHeldForTwoSecondsIsSent() {
		openChatList();
		chatWith("李四");
		driver.clickText("语音");
		View talk = driver.find(R.id.btn_press_to_speak);
		assertTrue(talk.isShown());
		// Both events use uptimeMillis, which the looper clock drives. run(2000) between them
		// makes the recording last 2 s, hence 2" in the row.
		talk.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertTrue(driver.find(R.id.recording_container).isShown());
		driver.run(2000);
		talk.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
		driver.settle();
		assertTrue(driver.texts().toString(), driver.texts().contains("我: [语音] 2\""));
	}

	@Test
	public void pictureChosenFromTheGalleryIsSent() throws IOException {
		openChatList();
		Msg_show_chat_ chat = chatWith("李四");
		driver.click(R.id.btn_more);
		driver.find(R.id.btn_picture).performClick();
		// the gallery is started for result and hands back the chosen picture's address
		ShadowActivity.IntentForResult gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
		File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "house.jpg");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			// Only the sent row's text is checked, so three bytes are enough.
			out.write(new byte[] { 1, 2, 3 });
		}
		shadowOf(chat).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		driver.settle();
		assertTrue(driver.texts().contains("我: [图片]"));
	}

	@Test
	public void giftButtonGivesCoinsAndTheGiftShowsInTheChat() {
		openChatList();
		chatWith("李四");
		driver.click(R.id.btn_more);
		driver.click(R.id.btn_gift);
		driver.waitForScreen(PersonalPaibiGiftPaiBi_.class);
		driver.waitFor("the giftable balance", () -> driver.texts().toString().contains("可用赠送1000拍币"));
		driver.type(R.id.pai_personal_paibi_gigt_pai_bi_input, "20");
		driver.click(R.id.pai_personal_paibi_gigt_pai_bi_present);
		driver.waitForScreen(Msg_show_chat_.class);
		driver.settle();
		assertTrue(driver.texts().toString(), driver.texts().contains("我: 向李四增送20拍币"));
	}

	/** Long press on the chat list's first row, then 删除会话. */
	private void deleteFirstConversation() {
		ListView list = (ListView) shown(R.id.pai_msg_listview);
		// Needs the list laid out. Child 0 is the topmost row.
		list.getChildAt(0).performLongClick();
		driver.settle();
		ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		menu.performItemClick(menu.getChildAt(0), 0, 0);
		driver.settle();
	}

	/** The server's side: a text from the given number reaches the signed-in user. */
	private void deliver(String from, String text) {
		EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
		message.addBody(new TextMessageBody(text));
		message.setFrom(from);
		EMChatManager.getInstance().deliverMessage(message);
		driver.settle();
	}

	@Test
	public void deliveredMessagesLightTheMsgDotAndShowInTheChatList() {
		// a phone that has never opened the friends page: the friend table is empty
		driver.signIn("13800000002", "123456");
		assertFalse(driver.find(R.id.main_msg_point).isShown());
		deliver("13800000001", "房子还在吗");
		assertTrue(driver.find(R.id.main_msg_point).isShown());
		driver.click(R.id.main_tab_msg);
		driver.waitFor("the conversation", () -> driver.texts().contains("张三 (1)"));
		assertTrue(driver.texts().contains("房子还在吗"));
		deliver("13800000001", "明天可以看房");
		// The count in brackets rises with each unread message from the same sender: 1, then 2.
		assertTrue(driver.texts().toString(), driver.texts().contains("张三 (2)") && driver.texts().contains("明天可以看房"));
		deleteFirstConversation();
		// Deleting the only conversation leaves nothing unread, so the dot goes away.
		assertFalse(driver.find(R.id.main_msg_point).isShown());
	}

	@Test
	public void emptyFriendTableIsFilledOnceFromTheServersFriendList() {
		driver.signIn("13800000002", "123456");
		DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
		// After two rows appear, 2 s more are run so a second fill would show as duplicates in the
		// exact comparison below.
		driver.waitFor("the friend table", () -> db.queryAll("friend").size() >= 2);
		driver.run(2000);
		List<String> friends = new ArrayList<String>();
		for (Object row : db.queryAll("friend")) {
			friends.add(((EntityFriend) row).getFriend_phone() + " " + ((EntityFriend) row).getFriend_name());
		}
		// Sorted because the table's row order is not part of the check.
		Collections.sort(friends);
		assertEquals(Arrays.asList("13800000001 张三", "13800000003 王五"), friends);
	}

	private View shown(int id) {
		// Breadth-first search that returns the first shown view with the id.
		Deque<View> views = new ArrayDeque<View>();
		views.add(driver.current().getWindow().getDecorView());
		while (!views.isEmpty()) {
			View view = views.poll();
			if (view.getId() == id && view.isShown()) {
				return view;
			}
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					views.add(((ViewGroup) view).getChildAt(i));
				}
			}
		}
		throw new AssertionError("no shown view " + id + " on " + driver.describe());
	}
}
