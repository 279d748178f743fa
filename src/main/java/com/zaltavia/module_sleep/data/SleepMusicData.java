package com.zaltavia.module_sleep.data;

public class SleepMusicData {
}
