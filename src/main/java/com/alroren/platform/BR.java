/*
 * Lists the same 41 property ids as the app copy. Names initialized at their declaration are
 * compile-time constants, whose values are copied into the classes that read them. Names assigned
 * in the static block are not constants, so readers fetch them when this class loads, and they
 * cannot serve as switch case labels.
 */
package com.alroren.platform;

/**
 * Keeps the same property ids as com.alroren.app.BR; some are set in the static block below
 * instead of at their declaration.
 */
public class BR {
  public static final int _all = 0;

  /**
   * A blank final like this must be assigned exactly once in the static block, or the class does
   * not compile.
   */
  public static final int alarms;

  public static final int backgroundColor = 2;

  public static final int buffering = 3;

  public static final int discovery = 4;

  public static final int discoveryViewModel = 5;

  public static final int duration = 6;

  public static final int editAlarm;

  public static final int enabled = 8;

  public static final int episode = 9;

  public static final int events;

  public static final int feedId = 11;

  public static final int homeViewModel = 12;

  public static final int isStream = 13;

  public static final int item;

  public static final int newAlarm;

  public static final int news;

  public static final int newsHomeViewModel = 17;

  public static final int newsSectionTitle;

  public static final int offline = 19;

  public static final int photos;

  public static final int playing = 21;

  public static final int podcast;

  public static final int podcastHomeViewModel = 23;

  public static final int podcastSectionTitle;

  public static final int podcastTitle;

  public static final int podcastViewModel = 26;

  public static final int position = 27;

  public static final int selected = 28;

  public static final int splashViewModel = 29;

  public static final int story = 30;

  public static final int stream;

  public static final int streamHomeViewModel = 32;

  public static final int streamSectionTitle;

  public static final int textColor = 34;

  public static final int title = 35;

  public static final int unselected = 36;

  public static final int viewModel;

  public static final int viewModelMain = 38;

  public static final int viewModelWeb = 39;

  public static final int visible = 40;

  static {
    // The order of these assignments has no effect, since none reads another; together they fill
    // the ids the declared constants skip, such as 1, 7 and 10.
    alarms = 1;
    editAlarm = 7;
    events = 10;
    item = 14;
    newAlarm = 15;
    news = 16;
    newsSectionTitle = 18;
    photos = 20;
    podcast = 22;
    podcastSectionTitle = 24;
    podcastTitle = 25;
    stream = 31;
    streamSectionTitle = 33;
    viewModel = 37;
  }
}
