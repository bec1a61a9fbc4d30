package com.zallenex.inventorymanagement.scheduled;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts one of UserDataService's unposted verification lists, which the screens only add to: at
 * the first start, then every minute while the process lives. Items the server accepts (a true
 * answer) leave the list; the rest stay for the next round.
 */
public abstract class VerificationSaveJob<T> extends Service {

    static final long PERIOD_MS = 60 * 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;
    private boolean posting;

    private final Runnable saveRound = new Runnable() {
        @Override
        public void run() {
            save();
            handler.postDelayed(this, PERIOD_MS);
        }
    };

    /**
     * The live list in UserDataService, or null when nothing was ever added.
     */
    protected abstract List<T> getUnPosted();

    protected abstract Call<Boolean> post(List<T> items);

    /**
     * Called with the live list after each answer.
     */
    protected void keep(List<T> unPosted) {
    }

    /**
     * Every screen start calls this again: only the first start begins the rounds.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!started) {
            started = true;
            handler.post(saveRound);
        }
        return START_STICKY;
    }

    private void save() {
        List<T> unPosted = getUnPosted();
        if (posting || unPosted == null || unPosted.isEmpty()) {
            return;
        }

        // A copy: the screens keep adding to the live list while the request is in flight.
        List<T> batch = new ArrayList<>(unPosted);
        posting = true;
        post(batch).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                posting = false;
                if (Boolean.TRUE.equals(response.body())) {
                    // One removal per posted item: an equal item added meanwhile stays.
                    List<T> unPosted = getUnPosted();
                    for (T item : batch) {
                        unPosted.remove(item);
                    }
                }
                keep(getUnPosted());
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                posting = false;
                keep(getUnPosted());
            }
        });
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(saveRound);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
