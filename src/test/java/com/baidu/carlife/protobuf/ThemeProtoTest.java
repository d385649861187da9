package com.baidu.carlife.protobuf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.baidu.carlife.protobuf.CarlifeThemeChangeProto.CarlifeThemeChange;
import com.baidu.carlife.protobuf.CarlifeThemeStateProto.CarlifeThemeState;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class ThemeProtoTest {
    @Test
    public void themeStateAndChangeSurviveBytes() throws Exception {
        CarlifeThemeState state = CarlifeThemeState.newBuilder().setThemeModes(3).build();
        assertEquals(3, CarlifeThemeState.parseFrom(state.toByteArray()).getThemeModes());
        CarlifeThemeChange change = CarlifeThemeChange.newBuilder().setThemeModes(1).build();
        assertEquals(1, CarlifeThemeChange.parseFrom(change.toByteArray()).getThemeModes());
    }

    @Test
    public void delimitedStreamGivesEachMessageThenNull() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        CarlifeThemeChange.newBuilder().setThemeModes(2).build().writeDelimitedTo(out);
        CarlifeThemeChange.newBuilder().setThemeModes(0).build().writeDelimitedTo(out);
        ByteArrayInputStream in = new ByteArrayInputStream(out.toByteArray());
        assertEquals(2, CarlifeThemeChange.parseDelimitedFrom(in).getThemeModes());
        assertEquals(0, CarlifeThemeChange.parseDelimitedFrom(in).getThemeModes());
        assertNull(CarlifeThemeChange.parseDelimitedFrom(in));
        assertNull(CarlifeThemeState.parseDelimitedFrom(new ByteArrayInputStream(new byte[0])));
    }

    @Test
    public void aMessageWithoutItsRequiredModeIsRefused() {
        assertFalse(CarlifeThemeState.newBuilder().isInitialized());
        try {
            CarlifeThemeState.parseFrom(new byte[0]);
            fail();
        } catch (InvalidProtocolBufferException expected) {
            assertTrue(expected.getMessage().contains("themeModes"));
        }
    }
}
