package com.baidu.carlifevehicle.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.PcmRecorder;
import unnamed.RecordBinder;

/**
 * Records the car's microphone for the phone's voice features. Bound locally: the binder starts
 * and stops recording; the recorder thread lives as long as the service.
 */
public class RecordService extends Service {
    public PcmRecorder recorder;
    public RecordBinder binder;

    @Override
    public void onCreate() {
        super.onCreate();
        recorder = new PcmRecorder(this);
        recorder.start();
        binder = new RecordBinder(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        PcmRecorder current = recorder;
        if (current != null) {
            current.setRecording(false);
            current.interrupt();
            current.releaseRecord();
        }
        super.onDestroy();
    }
}
