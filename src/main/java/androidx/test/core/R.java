package androidx.test.core;

public final class R {
  private R() {}

  public static final class style {
    public static final int InstrumentationActivityInvokerBootstrapActivityTheme = 0x7f130117;

    public static final int InstrumentationActivityInvokerEmptyActivityTheme = 0x7f130118;

    public static final int InstrumentationActivityInvokerFloatingActivityTheme = 0x7f130119;

    private style() {}
  }
}
