package com.baidu.carlifevehicle.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import unnamed.PcmRecorder;
import unnamed.RecordBinder;

/** The microphone service: its recorder lives with it and its binder starts and stops the recording. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecordServiceTest {
    @Test
    public void theBinderStartsAndStopsRecordingAndDestroyEndsTheRecorder() throws Exception {
        ServiceController<RecordService> controller = Robolectric.buildService(RecordService.class).create();
        PcmRecorder recorder = controller.get().recorder;
        assertTrue(recorder.isAlive());
        assertFalse(recorder.recording);
        RecordBinder binder = (RecordBinder) controller.get().onBind(new Intent());
        binder.startRecognition();
        assertTrue(recorder.recording);
        binder.stop();
        assertFalse(recorder.recording);
        controller.destroy();
        recorder.join(10000);
        assertFalse(recorder.isAlive());
    }
}
