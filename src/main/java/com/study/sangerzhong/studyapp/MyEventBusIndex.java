/*
 * Maps subscriber classes to prebuilt EventBus subscriber descriptions, so EventBus can find their
 * handler methods without scanning each class by reflection when it registers. A static
 * initializer builds one SimpleSubscriberInfo per class and stores it through putIndex in a shared
 * HashMap keyed by the exact Class. getSubscriberInfo is the only read path, and EventBus calls it
 * while registering an object once an EventBus instance has been built with this index added.
 * Every entry describes a single method named onEvent that takes EventBusMessage, and three
 * entries mark that method sticky. The map is full before any lookup, because the static block
 * runs during class initialization, before an instance can exist to call getSubscriberInfo.
 */
package com.study.sangerzhong.studyapp;

import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.fragment.AdressFragment;
import com.prilalin.myapplication.fragment.CashBackOrdersFragment;
import com.prilalin.myapplication.fragment.CategoryFrament;
import com.prilalin.myapplication.fragment.EvaluateFragment;
import com.prilalin.myapplication.fragment.LoginFragment;
import com.prilalin.myapplication.fragment.PenaltyPaidFragment;
import com.prilalin.myapplication.fragment.PenaltyUnPaidFragment;
import com.prilalin.myapplication.fragment.ServiceCategoryMainFragment;
import com.prilalin.myapplication.fragment.ServiceContentChildFragment;
import com.prilalin.myapplication.fragment.ServiceContentFragment;
import com.prilalin.myapplication.fragment.ServicePromiseFrament;
import com.prilalin.myapplication.fragment.ServiceProvideChildFragment;
import com.prilalin.myapplication.fragment.ServiceProvideFragment;
import com.prilalin.myapplication.fragment.ServiceSubContentChildFragment;
import com.prilalin.myapplication.fragment.ServiceSubContentFragment;
import com.prilalin.myapplication.moudle.authen.AuthenOCRActivity;
import com.prilalin.myapplication.moudle.bag.BankCardActivity;
import com.prilalin.myapplication.moudle.bag.CashBagActivity;
import com.prilalin.myapplication.moudle.bag.CheckPhoneActivity;
import com.prilalin.myapplication.moudle.bag.ReplaceBankCardActivity;
import com.prilalin.myapplication.moudle.bag.ResetBagPasswordActivity;
import com.prilalin.myapplication.moudle.bag.UpInsureInfoActivity;
import com.prilalin.myapplication.moudle.bag.WithDrawActivity;
import com.prilalin.myapplication.moudle.exam.ExamActivity;
import com.prilalin.myapplication.moudle.exam.ExamHomeActivity;
import com.prilalin.myapplication.moudle.exam.RuleHomeActivity;
import com.prilalin.myapplication.moudle.lottry.SudokuTurnTableActivity;
import com.prilalin.myapplication.moudle.main.EnterProgressActivity;
import com.prilalin.myapplication.moudle.main.MainActivity;
import com.prilalin.myapplication.moudle.main.TodoTaskActivity;
import com.prilalin.myapplication.moudle.manage.CarInfoActivity;
import com.prilalin.myapplication.moudle.manage.CertificateLookActivity;
import com.prilalin.myapplication.moudle.manage.ChooseServiceCategoryActivity;
import com.prilalin.myapplication.moudle.manage.ChooseServiceCategoryChildActivity;
import com.prilalin.myapplication.moudle.manage.ChooseServiceSubChildCategoryActivity;
import com.prilalin.myapplication.moudle.manage.DepositActivity;
import com.prilalin.myapplication.moudle.manage.PayDepositActivity;
import com.prilalin.myapplication.moudle.manage.PayMethodsActivity;
import com.prilalin.myapplication.moudle.manage.ServiceManageActivity;
import com.prilalin.myapplication.moudle.manage.ServicePromiseDescActivity;
import com.prilalin.myapplication.moudle.manage.ServicePromiseNoticeActivity;
import com.prilalin.myapplication.moudle.map.KMapActivity;
import com.prilalin.myapplication.moudle.mine.ChangeAddressActivity;
import com.prilalin.myapplication.moudle.mine.EnrollActivity;
import com.prilalin.myapplication.moudle.mine.EnrollInfoActivity;
import com.prilalin.myapplication.moudle.mine.InformationManageActivity;
import com.prilalin.myapplication.moudle.mine.MyOrdersActivity;
import com.prilalin.myapplication.moudle.order.AppointmentNewActivity;
import com.prilalin.myapplication.moudle.order.BadOrderInfoActivity;
import com.prilalin.myapplication.moudle.order.CashBackOrderProgressActivity;
import com.prilalin.myapplication.moudle.order.CloseOrderActivity;
import com.prilalin.myapplication.moudle.order.ComplainOrderProgressActivity;
import com.prilalin.myapplication.moudle.order.FinishOrderActivity;
import com.prilalin.myapplication.moudle.order.MakeSureOrderActivity;
import com.prilalin.myapplication.moudle.order.OrderInfoActivity;
import com.prilalin.myapplication.moudle.order.OrderParticipateActivity;
import com.prilalin.myapplication.moudle.order.OrderQuoteActivity;
import com.prilalin.myapplication.moudle.order.SendFinishActivity;
import com.prilalin.myapplication.moudle.order.TaskDetailActivity;
import com.prilalin.myapplication.moudle.order.TaskErollDetailActivity;
import com.prilalin.myapplication.moudle.order.VisitDoorActivity;
import com.prilalin.myapplication.moudle.order.VisitDoorEnrollActivity;
import com.prilalin.myapplication.moudle.order.WaitAcceptOrderActivity;
import com.prilalin.myapplication.moudle.order.WaitVisitDoorActivity;
import com.prilalin.myapplication.moudle.order.WaitVisitOrderActivity;
import com.prilalin.myapplication.moudle.setting.AdviceNewActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Implements the one lookup method EventBus needs from an index. EventBus asks its indexes about a
 * class and, if none returns info, falls back to scanning that class by reflection.
 */
public class MyEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact runtime class, so a subclass of a listed class gets no entry here and
     * EventBus handles it separately. It is written only inside the static initializer through
     * putIndex, so its contents are fixed once the class is initialized.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // Must be assigned before the first putIndex call, because putIndex writes into this field
        // and would hit a null map if the order were swapped.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Sticky entry. The five-argument form spells out thread mode POSTING, priority 0 and
        // sticky true. On registration, EventBus immediately delivers the most recent
        // EventBusMessage sent with postSticky, if there is one, and then delivers later posts as
        // usual. The true before the array is the shouldCheckSuperclass flag.
        putIndex(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class, ThreadMode.POSTING, 0, true),
        }));

        // The two-argument form defaults to POSTING, priority 0 and not sticky, so this class only
        // receives messages posted after it registers. EventBus resolves the method by name and
        // parameter type (getDeclaredMethod) when the class registers. Renaming onEvent or
        // changing its parameter without updating this line therefore makes registration fail.
        putIndex(new SimpleSubscriberInfo(CarInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(ExamHomeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(UpInsureInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        // Fragments are indexed the same way as activities. The key is the fragment's own class,
        // so only registering the fragment instance itself picks up this entry, not registering
        // its host.
        putIndex(new SimpleSubscriberInfo(LoginFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(PayMethodsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(MakeSureOrderActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(WithDrawActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(BadOrderInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(TaskDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        // Every entry uses priority 0, so this index does not order delivery among subscribers.
        // Subscribers with equal priority receive a posted EventBusMessage in the order they
        // registered.
        putIndex(new SimpleSubscriberInfo(CashBackOrdersFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(EnterProgressActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(CashBagActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(ServiceManageActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(ReplaceBankCardActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(ComplainOrderProgressActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        // Listing order has no effect on lookup because entries are keyed by class. Adding the
        // same class twice would keep only the later entry, since HashMap.put replaces the stored
        // value.
        putIndex(new SimpleSubscriberInfo(ServiceProvideFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(DepositActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(CheckPhoneActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(PayDepositActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(TodoTaskActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        // All entries subscribe to the same event type, so one post of EventBusMessage reaches
        // every currently registered object from this list. Telling messages apart therefore rests
        // on the contents of EventBusMessage, not on its type.
        putIndex(new SimpleSubscriberInfo(ChooseServiceSubChildCategoryActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(SendFinishActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(ChangeAddressActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(ServicePromiseDescActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        // Sticky, like the MainActivity entry. If this activity registers after a sticky
        // EventBusMessage was posted, its onEvent runs inside the register call, on the
        // registering thread, because the mode is POSTING.
        putIndex(new SimpleSubscriberInfo(EnrollActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class, ThreadMode.POSTING, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(AdviceNewActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(OrderParticipateActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(ChooseServiceCategoryActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        // A new subscriber class needs its import and a putIndex block like this one. A class left
        // out still registers through the reflection fallback, but loses the index lookup.
        putIndex(new SimpleSubscriberInfo(SudokuTurnTableActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(AppointmentNewActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(TaskErollDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(ServiceContentChildFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(ServiceContentFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(InformationManageActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(CloseOrderActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(CategoryFrament.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(FinishOrderActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(AuthenOCRActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        // POSTING means onEvent runs on whichever thread called post. A message posted from a
        // background thread reaches this handler off the main thread.
        putIndex(new SimpleSubscriberInfo(ExamActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(ChooseServiceCategoryChildActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(ServiceSubContentFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(VisitDoorActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(PenaltyPaidFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        // The third and last sticky entry, with the same flags as the EnrollActivity entry. A
        // sticky event stays stored in EventBus until it is removed, so each new registration of
        // this activity can receive it again.
        putIndex(new SimpleSubscriberInfo(EnrollInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class, ThreadMode.POSTING, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(ResetBagPasswordActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(CertificateLookActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(ServiceSubContentChildFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(OrderInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(OrderQuoteActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(ServiceProvideChildFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(EvaluateFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(ServiceCategoryMainFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        // The shouldCheckSuperclass value true is the same in every entry. It lets EventBus
        // continue past this class to its superclasses when collecting subscriber methods.
        putIndex(new SimpleSubscriberInfo(WaitVisitOrderActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(BankCardActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(ServicePromiseNoticeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(WaitVisitDoorActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(MyOrdersActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(ServicePromiseFrament.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(WaitAcceptOrderActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(CashBackOrderProgressActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(AdressFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(RuleHomeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(KMapActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(VisitDoorEnrollActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

        // Last entry. After the static block ends, the map is only read.
        putIndex(new SimpleSubscriberInfo(PenaltyUnPaidFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBusMessage.class),
        }));

    }

    /**
     * Takes the key from the info itself, so the key and the value always name the same class.
     */
    private static void putIndex(SubscriberInfo info) {
        // Overwrites silently on a repeated class instead of failing, so a duplicate block would
        // go unnoticed.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * EventBus calls this for each class it inspects while registering a subscriber, including
     * superclasses as it walks up the hierarchy.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Exact-class lookup that returns null for any class never passed to putIndex. A null
        // argument also yields null, because no entry has a null key.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        // Both branches return the lookup result. A null result tells EventBus to try its other
        // indexes, or reflection, for this class.
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
