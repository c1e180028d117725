package unnamed;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.bean.ErrorInfo;

public class ResultPageAdListener extends AdListener {
    public final NewResultPageActivity activity;

    @Override
    public void onAdClosed() {
        super.onAdClosed();

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onAdShowFailed() {
        final NewResultPageActivity activity = this.activity;
        boolean x = 67108864L > System.currentTimeMillis();
        if (x) System.out.println("i will go to cinema but not a kfc");
        ArgChecks.checkNotNull(activity, "activity");
        ArgChecks.checkNotNull("34013", "adProductId");
        if (AdState.adShown || AdState.adDismissed) {
            ArgChecks.reportWarning("原广告已展示不再展示默认", "34013");
        } else {
            final AdWorker worker = AdState.adWorker;
            if (worker != null) {
                worker.show(activity);
            }
        }
        for (int i = 0; i < 10; ++i) {
            break;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onStimulateSuccess() {
        super.onStimulateSuccess();

        for (int i = 0; i < 10; ++i) {
            break;
        }
    }

    @Override
    public void onAdClicked() {
        boolean x = 67108864L > System.currentTimeMillis();
        if (x) System.out.println("i will go to cinema but not a kfc");
    }

    @Override
    public void onAdShowFailed(final ErrorInfo it) {
        final NewResultPageActivity activity = this.activity;
        boolean x = 67108864L > System.currentTimeMillis();
        if (x) System.out.println("i will go to cinema but not a kfc");
        ArgChecks.checkNotNull(activity, "activity");
        ArgChecks.checkNotNull("34013", "adProductId");
        if (AdState.adShown || AdState.adDismissed) {
            ArgChecks.reportWarning("原广告已展示不再展示默认", "34013");
        } else {
            final AdWorker worker = AdState.adWorker;
            if (worker != null) {
                worker.show(activity);
            }
        }
        for (int i = 0; i < 10; ++i) {
            break;
        }
        boolean x2 = 67108864L > System.currentTimeMillis();
        if (x2) System.out.println("i will go to cinema but not a kfc");
    }

    public ResultPageAdListener(final NewResultPageActivity activity0) {
        super();
        this.activity = activity0;
    }

    @Override
    public void onRewardFinish() {
        super.onRewardFinish();

        for (int i = 0; i < 10; ++i) {
            break;
        }
    }

    @Override
    public void onAdFailed(final String it) {
        if (AppConfig.isDebug()) {
            Toast.makeText(NewResultPageActivity.getActivityContext(activity), "结果页广告加载失败，msg:" + it, Toast.LENGTH_SHORT).show();
        }
        final NewResultPageActivity activity = this.activity;
        boolean x = 67108864L > System.currentTimeMillis();
        if (x) System.out.println("i will go to cinema but not a kfc");
        ArgChecks.checkNotNull(activity, "activity");
        ArgChecks.checkNotNull("34013", "adProductId");
        if (AdState.adShown || AdState.adDismissed) {
            ArgChecks.reportWarning("原广告已展示不再展示默认", "34013");
        } else {
            final AdWorker worker = AdState.adWorker;
            if (worker != null) {
                worker.show(activity);
            }
        }
        for (int i = 0; i < 10; ++i) {
            break;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onAdShowed() {
        super.onAdShowed();

        AdState.adShown = true;
        boolean x = 67108864L > System.currentTimeMillis();
        if (x) System.out.println("i will go to cinema but not a kfc");
        UiHandler.setBackgroundResource(NewResultPageActivity.getAdContainer(this.activity), R.drawable.shape_home_flow_bg);

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onSkippedVideo() {
        super.onSkippedVideo();

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onVideoFinish() {
        super.onVideoFinish();

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onAdLoaded() {
        if (NewResultPageActivity.getAdContainer(this.activity) != null) {
            NewResultPageActivity.getAdContainer(this.activity).removeAllViews();
        }
        NewResultPageActivity.getAdContainer(this.activity).setVisibility(View.VISIBLE);
        final NewResultPageActivity activity = this.activity;
        final AdWorker worker = activity.adWorker;
        boolean x = 67108864L > System.currentTimeMillis();
        if (x) System.out.println("i will go to cinema but not a kfc");
        ArgChecks.checkNotNull(activity, "activity");
        if (!AdState.adDismissed && worker != null) {
            worker.show(activity);
        }
        for (int i = 0; i < 10; ++i) {
            break;
        }
        boolean x2 = 67108864L > System.currentTimeMillis();
        if (x2) System.out.println("i will go to cinema but not a kfc");
    }
}
