/*
 * Exercises the study and help screens with canned server answers registered before each activity
 * opens, as the screens ask for their content when they open. It covers filtering skill articles
 * and opening one, help-centre feedback and retry after a failed load, exam gating in the
 * enrolled-study list, and the help-centre phone entry. setUp only sets the static token and login
 * flag and does not call Phone.freshInstall.
 */
package com.prilalin.myapplication.moudle.study;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.Phone;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.moudle.mine.EnrollExamActivity;
import com.prilalin.myapplication.moudle.mine.EnrollStudyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StudyTest {

    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        PrilalinApp.userToken = "tok-1";
        PrilalinApp.hasLogin = true;
    }

    @After
    public void tearDown() {
        phone.close();
    }

    @Test
    public void pickASkillAndReadItsArticle() throws Exception {
        phone.server.answer("knowledge/articles/ability", "{\"code\":200,\"data\":{\"list\":[{\"id\":5,\"title\":\"换锁芯要点\",\"profile\":\"三步完成\"}]}}");
        phone.server.answer("knowledge/article/skill/labels", "{\"code\":200,\"data\":[{\"id\":2,\"name\":\"开锁\"}]}");
        phone.server.answer("knowledge/article/5", "{\"code\":200,\"data\":{\"id\":5,\"hyperlink\":\"https://kb.example/5.html\"}}");

        SkillStudyActivity skills = phone.open(SkillStudyActivity.class, new Intent());
        // The screen text is passed as the failure message, so a failing run shows what was
        // actually displayed.
        assertTrue(Phone.screen(skills), Phone.screen(skills).contains("全部技能学习"));
        assertTrue(Phone.screen(skills), Phone.screen(skills).contains("换锁芯要点 | 三步完成"));

        phone.tap(skills.findViewById(R.id.rv_menu));
        ListView menu = skills.findViewById(R.id.lv_menu);
        // Position 1 is the label from the answer (id 2, 开锁); choosing it must ask for the article
        // list again with label=2 from page 1.
        menu.performItemClick(menu.getChildAt(1), 1, 1);
        phone.idle(200);
        StandInServer.Request filtered = phone.server.lastRequest("knowledge/articles/ability");
        assertEquals("2", filtered.getField("label"));
        assertEquals("1", filtered.getField("page"));
        assertTrue(Phone.screen(skills), Phone.screen(skills).contains("开锁"));

        RecyclerView articles = skills.findViewById(R.id.rcv_article);
        // Child 1 is the row of article 5, the only article answered, as the detail page title
        // then confirms.
        phone.tap(articles.getChildAt(1).findViewById(R.id.root));
        Activity article = phone.next();
        assertTrue(article instanceof ArticleInfoActivity);
        assertTrue(Phone.screen(article), Phone.screen(article).contains("文章详情 | 换锁芯要点"));
        // The detail page fetches the article after it opens; the short idle lets the answer reach
        // the WebView before its URL is read.
        phone.server.awaitRequest("knowledge/article/5", 1000);
        phone.idle(200);
        assertEquals("https://kb.example/5.html", Phone.url(article.findViewById(R.id.webView)));
    }

    @Test
    public void helpCenterQuestionTakesFeedbackAndRetriesAfterAFailure() throws Exception {
        phone.server.answer("knowledge/common/help", "{\"code\":200,\"data\":[{\"id\":8,\"title\":\"如何提现\",\"profile\":\"到钱包\"}]}");
        phone.server.answer("knowledge/category/help", "{\"code\":200,\"data\":[{\"id\":3,\"title\":\"钱包问题\"}]}");
        phone.server.answer("knowledge/article/8", "{\"code\":200,\"data\":{\"id\":8,\"hyperlink\":\"https://kb.example/8.html\",\"status\":0}}");
        phone.server.answer("knowledge/article/help/resolved", "{\"code\":200}");

        HelpCenterActivity help = phone.open(HelpCenterActivity.class, new Intent());
        assertTrue(Phone.screen(help), Phone.screen(help).contains("如何提现 | 到钱包"));
        assertTrue(Phone.screen(help), Phone.screen(help).contains("钱包问题"));
        RecyclerView questions = help.findViewById(R.id.rcv_question);
        phone.tap(questions.getChildAt(0).findViewById(R.id.root));

        Activity info = phone.next();
        assertTrue(info instanceof QuestionInfoActivity);
        phone.server.awaitRequest("knowledge/article/8", 1000);
        phone.idle(200);
        assertEquals("https://kb.example/8.html", Phone.url(info.findViewById(R.id.webView)));
        // Marking the question as solved must send resolved with id 8 and status 1, then toast and
        // disable the opposite button so only one answer is given.
        phone.tap(info.findViewById(R.id.iv_zan));
        StandInServer.Request resolved = phone.server.awaitRequest("knowledge/article/help/resolved", 1000);
        assertEquals("8", resolved.getField("id"));
        assertEquals("1", resolved.getField("status"));
        phone.idle(200);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        assertFalse(info.findViewById(R.id.iv_unzan).isEnabled());

        // A failed load offers a retry that asks again.
        phone.server.answer("knowledge/article/9", "{\"code\":500}");
        QuestionInfoActivity broken = phone.open(QuestionInfoActivity.class, new Intent().putExtra("id", 9L));
        // A code 500 answer leaves the page showing the network error view instead of the article.
        assertTrue(Phone.screen(broken), Phone.screen(broken).contains("网络不给力"));
        phone.tap(broken.findViewById(R.id.web_root));
        // Two requests means the first load plus exactly one retry triggered by tapping the error
        // view.
        assertEquals(2, phone.server.requests("knowledge/article/9").size());
    }

    @Test
    public void enrolStudyOpensAnExamOnlyAfterTheFirstIsPassed() throws Exception {
        // Two studies: the first (exam 3) has no prerequisite; the second (exam 4) names the first
        // as the one to pass first, and 5 days remain for each.
        phone.server.answer("direct/study/list", "{\"code\":200,\"data\":["
                + "{\"id\":1,\"subject\":\"开锁入门\",\"type\":1,\"exam\":3,\"expireTime\":5},"
                + "{\"id\":2,\"subject\":\"开锁进阶\",\"type\":2,\"exam\":4,\"expireTime\":5,\"firstName\":\"开锁入门\"}]}");
        EnrollStudyActivity study = phone.open(EnrollStudyActivity.class, new Intent());
        RecyclerView list = study.findViewById(R.id.rcv__study);

        assertTrue(Phone.screen(study), Phone.screen(study).contains("开锁入门 | 距离考试截止还剩：5天"));
        // The list is scrolled so the holder at adapter position 2, the second study, is bound
        // before its exam button is tapped.
        list.scrollToPosition(2);
        phone.idle(100);
        phone.tap(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.lay_exam));
        assertEquals("请先通过《开锁入门》的考试", ShadowToast.getTextOfLatestToast());
        // The blocked tap must start no activity at all, only the toast naming the first study.
        assertEquals(null, phone.next());

        phone.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lay_exam));
        Activity exam = phone.next();
        assertTrue(exam instanceof EnrollExamActivity);
        // The first study's exam id from the answer is passed on as the exam extra.
        assertEquals(3, exam.getIntent().getIntExtra("exam", -1));
    }

    @Test
    public void helpCenterOffersNoCallWithoutAServiceNumber() throws Exception {
        // No help answers are registered, so there is no service number; the idle gives the load
        // attempts time to finish first.
        HelpCenterActivity help = phone.open(HelpCenterActivity.class, new Intent());
        phone.idle(500);
        phone.tap(help.findViewById(R.id.lay_phone));
        assertEquals("暂无联系电话", ShadowToast.getTextOfLatestToast());
        // Without a number the tap must only toast, never open a call dialog.
        assertEquals(null, Phone.dialog());
    }
}
