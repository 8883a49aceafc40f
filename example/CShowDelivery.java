/*
 * Command-line tool that opens one delivery file and logs its description. main builds the
 * application, calls init, then run, and calls destroy in a finally block even when run throws.
 * run sets the log level from the -log argument, reads the path given after -delivery, and opens
 * that file as UTF-8. It logs the delivery's toStringDescr between a begin step and an end step.
 */
import com.ixvodex.util.CXFile;
import com.ixvodex.util.CXFileUtf8;
import com.zenvonor.x3.apptool.utils.CXApplication;
import com.zenvonor.x3.apptool.utils.CXLaunchArgs;
import com.zenvonor.x3.history.CHistoryDelivery;

/**
 * Opens a delivery record and logs its description. Arguments: -log <level> -delivery <file>
 */
public class CShowDelivery extends CXApplication
{
  static class CShowDeliveryArgs extends CXLaunchArgs
  {
    CShowDeliveryArgs(String[] aArgs) throws Exception
    {
      super(aArgs);
    }

    @Override
    public String getLogLevelArg()
    {
      // The log level is the value given after -log.
      return getValueArg("log");
    }
  }

  public static void main(String[] aArgs) throws Exception
  {
    CShowDelivery wApp = new CShowDelivery();
    wApp.init(new CShowDeliveryArgs(aArgs));
    try
    {
      wApp.run();
    }
    finally
    {
      wApp.destroy();
    }
  }

  @Override
  protected void destroy()
  {
  }

  @Override
  protected void init(CXLaunchArgs aLaunchArgs)
  {
    // run reads every argument through getLaunchArgs, so init must come before run.
    setLaunchArgs(aLaunchArgs);
  }

  @Override
  protected void run() throws Exception
  {
    // Set first, so the step and info lines below are filtered by the requested level.
    setLogLevel(getLaunchArgs().getLogLevelArg());
    String wPath = getLaunchArgs().getValueArg("delivery");
    logBeginStep("Open delivery [%s]", wPath);
    CHistoryDelivery wDelivery = CHistoryDelivery.newDelivery(new CXFileUtf8(new CXFile(wPath)));
    logInfo("Delivery:%s", wDelivery.toStringDescr());
    logEndStep();
  }
}
