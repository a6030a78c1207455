/*
 * Drives the rules, exam, result and wrong-answer screens end to end under Robolectric, with
 * phone.server answering each API path the screens call. setUp signs a user in through the static
 * token and login flag, then registers the exam config, the two-question set and the profile, so
 * each test only adds the submit answer it needs. Each test opens a screen, taps through it with
 * Phone, reads what the app posted and checks the text the next screen shows. The two enrol-exam
 * tests use their own question and submit paths, keyed by the exam id passed as an extra.
 */
package com.prilalin.myapplication.moudle.exam;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.prilalin.base.config.PrilalinApp;
import com.prilalin.base.config.UserInfo;
import com.prilalin.myapplication.Phone;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.moudle.mine.EnrollExamActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ExamTest {

    /**
     * The first question is single choice with two options and the second is marked multiple with
     * three, so one next tap reaches "2/2" and the home screen counts two questions.
     */
    private static final String QUESTIONS = "{\"code\":200,\"data\":["
            + "{\"id\":1,\"subject\":\"迟到怎么办\",\"options\":[{\"id\":11,\"subject\":\"提前告知\"},{\"id\":12,\"subject\":\"不管\"}]},"
            + "{\"id\":2,\"subject\":\"哪些可以做\",\"multiple\":true,\"options\":[{\"id\":21,\"subject\":\"甲\"},"
            + "{\"id\":22,\"subject\":\"乙\"},{\"id\":23,\"subject\":\"丙\"}]}]}";

    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        PrilalinApp.userToken = "tok-1";
        PrilalinApp.hasLogin = true;
        // The home text checked in the first test is built from these numbers plus the question
        // count: timeout 30 gives the 30-minute length, score 100 the total and accept 60 the pass
        // mark.
        phone.server.answer("examine/config", "{\"code\":200,\"data\":{\"required\":1,\"random\":1,\"score\":100,\"accept\":60,\"timeout\":30}}");
        phone.server.answer("examine/question", QUESTIONS);
        phone.server.answer("master/profile", "{\"code\":200,\"data\":{\"master\":1}}");
    }

    @After
    public void tearDown() {
        phone.close();
    }

    /**
     * Taps the row at a given position in the answers list. getChildAt indexes the rows currently
     * attached to the RecyclerView, not adapter positions, so this only works while every option
     * row is laid out on screen.
     */
    private void choose(Activity exam, int option) {
        RecyclerView answers = exam.findViewById(R.id.rcv_answers);
        phone.tap(answers.getChildAt(option).findViewById(R.id.root));
    }

    @Test
    public void studyTheRulesPassTheExamAndReviewTheWrongAnswer() throws Exception {
        phone.server.answer("knowledge/articles/principle", "{\"code\":200,\"data\":{\"list\":[{\"id\":5,\"title\":\"接单规则\"}]}}");
        phone.server.answer("examine/submit", "{\"code\":200,\"data\":{\"score\":90,\"wrongs\":[{\"id\":2,\"subject\":\"哪些可以做\","
                + "\"answer\":3,\"multiple\":true,\"options\":[{\"subject\":\"甲\"},{\"subject\":\"乙\"},{\"subject\":\"丙\"}]}]}}");

        RuleHomeActivity rules = phone.open(RuleHomeActivity.class, new Intent());
        assertTrue(Phone.screen(rules), Phone.screen(rules).contains("接单规则"));
        phone.tap(rules.findViewById(R.id.bt_exame));

        // phone.next() gives the activity started by the previous tap, here the exam home screen.
        Activity home = phone.next();
        assertTrue(Phone.screen(home), Phone.screen(home).contains("问答时长为30分钟，全部2题，总分值100分。问答成绩达到60分及以上"));
        phone.tap(home.findViewById(R.id.bt_exame));

        Activity exam = phone.next();
        assertTrue(Phone.screen(exam), Phone.screen(exam).contains("迟到怎么办 | A、提前告知 | B、不管"));
        // Picks index 0 on the single-choice question before moving to the second one.
        choose(exam, 0);
        phone.tap(exam.findViewById(R.id.bt_next2));
        assertTrue(Phone.screen(exam), Phone.screen(exam).contains("2/2"));
        // On the multiple-choice question both index 0 and index 2 are picked, so both stay
        // selected.
        choose(exam, 0);
        choose(exam, 2);
        phone.tap(exam.findViewById(R.id.bt_next_or_commit));
        String body = phone.server.awaitRequest("examine/submit", 1000).getBody();
        // The posted selections fit one bit per option index: index 0 alone gives 1, and indices 0
        // and 2 give 1 + 4 = 5.
        assertTrue(body, body.contains("{\"id\":1,\"selected\":1}") && body.contains("{\"id\":2,\"selected\":5}"));
        // Lets the submit response be handled before the result screen is read.
        phone.idle(200);

        Activity result = phone.next();
        assertTrue(Phone.screen(result), Phone.screen(result).contains("恭喜您，通过了考试！ | 当前考试分数为90分 | 完成 | 查看错题"));
        // The exam screen is finishing once the result opens, so going back does not return to the
        // answered exam.
        assertTrue(exam.isFinishing());
        // On a pass, bt_2 is the wrong-answer button; it opens ExamErrorActivity listing the one
        // wrong question from the submit response.
        phone.tap(result.findViewById(R.id.bt_2));

        Activity errors = phone.next();
        assertTrue(errors instanceof ExamErrorActivity);
        assertTrue(Phone.screen(errors), Phone.screen(errors).contains("全部错题（1） | 1/1 | 哪些可以做 | A、甲 | B、乙 | C、丙 | 上一题 | 返回"));
    }

    @Test
    public void anUnansweredQuestionStopsTheSubmitAndALowScoreFails() throws Exception {
        // A score of 50 against the accept of 60 from setUp makes this a fail.
        phone.server.answer("examine/submit", "{\"code\":200,\"data\":{\"score\":50}}");
        // The home screen is opened first so the config is loaded, then the exam screen is opened
        // directly.
        phone.open(ExamHomeActivity.class, new Intent());
        ExamActivity exam = phone.open(ExamActivity.class, new Intent());
        choose(exam, 1);
        phone.tap(exam.findViewById(R.id.bt_next2));
        // Committing with question 2 unanswered shows a toast naming that question, and no submit
        // request is sent.
        phone.tap(exam.findViewById(R.id.bt_next_or_commit));
        assertEquals("第2题还未作答", ShadowToast.getTextOfLatestToast());
        assertNull(phone.server.lastRequest("examine/submit"));

        choose(exam, 1);
        // Two seconds of idle time pass before the commit is tapped again.
        phone.idle(2000);
        phone.tap(exam.findViewById(R.id.bt_next_or_commit));
        // Index 1 on the first question is posted as selected 2.
        assertTrue(phone.server.awaitRequest("examine/submit", 1000).getBody().contains("{\"id\":1,\"selected\":2}"));
        phone.idle(200);
        Activity result = phone.next();
        assertTrue(Phone.screen(result), Phone.screen(result).contains("未通过考试，请继续加油！ | 当前考试分数为50分，满60分即可通过 | 查看错题 | 重新学习"));
        // On a fail, bt_2 is the study-again button and the test expects it to finish the result
        // screen.
        phone.tap(result.findViewById(R.id.bt_2));
        assertTrue(result.isFinishing());

        // A refusal from the server is shown and the exam cannot be started.
        phone.server.answer("examine/config", "{\"code\":403,\"message\":\"请先完成认证\"}");
        // Re-answering examine/config before reopening makes this load see code 403: its message
        // becomes the toast and the start button stays disabled.
        ExamHomeActivity home = phone.open(ExamHomeActivity.class, new Intent());
        assertEquals("请先完成认证", ShadowToast.getTextOfLatestToast());
        assertFalse(home.findViewById(R.id.bt_exame).isEnabled());
    }

    @Test
    public void aPassedEnrolExamOffersItsCardToShare() throws Exception {
        // Enrol exam 3 has one question whose options carry no ids; only the question id 31 and
        // the selection are posted back.
        phone.server.answer("direct/exam/3", "{\"code\":200,\"data\":{\"id\":3,\"subject\":\"开锁专项\",\"list\":["
                + "{\"id\":31,\"subject\":\"锁芯分几级\",\"options\":[{\"subject\":\"A级\"},{\"subject\":\"C级\"}]}]}}");
        // The card link points at phone.server's own base URL.
        phone.server.answer("direct/exam/submit", "{\"code\":200,\"data\":{\"score\":100,\"accept\":80,\"total\":100,"
                + "\"link\":\"" + phone.server.getBaseUrl() + "card.png\"}}");

        // The share screen greets the user with this surname followed by 师傅.
        UserInfo.getInstance().setSurname("王");
        // The exam id goes in as the int extra "exam" and comes back as the form field examId "3".
        EnrollExamActivity exam = phone.open(EnrollExamActivity.class, new Intent().putExtra("exam", 3));
        assertTrue(Phone.screen(exam), Phone.screen(exam).contains("A、A级 | B、C级 | 1、 | 锁芯分几级   | 开锁专项"));
        choose(exam, 1);
        phone.tap(exam.findViewById(R.id.bt_next_or_commit));
        StandInServer.Request submit = phone.server.awaitRequest("direct/exam/submit", 1000);
        assertEquals("3", submit.getField("examId"));
        assertTrue(submit.getBody(), submit.getBody().contains("{\"id\":31,\"selected\":2}"));
        phone.idle(200);

        Activity result = phone.next();
        assertTrue(Phone.screen(result), Phone.screen(result).contains("恭喜师傅，考试通过！"));
        assertTrue(Phone.screen(result), Phone.screen(result).contains("你在万师傅接单易家庭版《开锁专项》的考试中获得100分 | 查看答题 | 分享"));
        String shown = Phone.screen(result);
        // Equal indexOf and lastIndexOf mean the view-answers label appears exactly once, and a
        // pass must not show the required-score line used on a fail.
        assertFalse(shown, shown.contains("才能通过考试") || shown.indexOf("查看答题") != shown.lastIndexOf("查看答题"));
        phone.tap(result.findViewById(R.id.lay_share));
        // Tapping share posts a count with type 1 before the share screen opens.
        assertEquals("1", phone.server.awaitRequest("direct/exam/count", 1000).getField("type"));

        Activity share = phone.next();
        assertTrue(Phone.screen(share), Phone.screen(share).contains("亲爱的王师傅： | 100分 | 恭喜您，在示例平台《开锁专项》的考试中获得"));
        phone.tap(share.findViewById(R.id.lay_wx));
        assertTrue(ShadowToast.showedToast("未安装相关应用"));
        // With WeChat not installed, that tap only toasts, and the count requests stay at one.
        assertEquals(1, phone.server.requests("direct/exam/count").size());
    }

    @Test
    public void aFailedEnrolExamShowsWhenToRetakeIt() throws Exception {
        phone.server.answer("direct/exam/3", "{\"code\":200,\"data\":{\"id\":3,\"subject\":\"开锁专项\",\"list\":["
                + "{\"id\":31,\"subject\":\"锁芯分几级\",\"options\":[{\"subject\":\"A级\"},{\"subject\":\"C级\"}]}]}}");
        // A score of 0 against accept 80 fails, and lastTime supplies the retake date shown on the
        // result.
        phone.server.answer("direct/exam/submit", "{\"code\":200,\"data\":{\"score\":0,\"accept\":80,\"total\":100,"
                + "\"lastTime\":\"2030-01-10\",\"link\":\"" + phone.server.getBaseUrl() + "card.png\"}}");
        EnrollExamActivity exam = phone.open(EnrollExamActivity.class, new Intent().putExtra("exam", 3));
        choose(exam, 0);
        phone.tap(exam.findViewById(R.id.bt_next_or_commit));
        phone.server.awaitRequest("direct/exam/submit", 1000);
        phone.idle(200);

        String shown = Phone.screen(phone.next());
        assertTrue(shown, shown.contains("需达到80分才能通过考试 | 可在2030-01-10日前重新进行考试 | 你在万师傅接单易家庭版《开锁专项》的考试中获得0分 | 查看答题 | 考试未通过，继续加油！"));
        // A fail shows no congratulation and no share entry, and the view-answers label still
        // appears only once.
        assertFalse(shown, shown.contains("恭喜") || shown.contains("分享") || shown.indexOf("查看答题") != shown.lastIndexOf("查看答题"));
    }
}
