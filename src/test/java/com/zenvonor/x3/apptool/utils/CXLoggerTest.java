/*
 * Tests the logger through a CXObject, writing to a file in a temporary folder. The lines must be
 * filtered by level and indented by step depth, and an unknown level name must be rejected. The
 * EXLogLevel lookups are checked too. Date and duration formatting is run from several threads at
 * once and must give the same text each time.
 */
package com.zenvonor.x3.apptool.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixvodex.util.CXFileDir;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CXLoggerTest {
    /**
     * Each line starts with hh:mm:ss:mmm and a comma, then the level letter and a comma from the
     * expected patterns.
     */
    private static final String TIME = "\\d\\d:\\d\\d:\\d\\d:\\d{3},";

    @Rule
    public TemporaryFolder pTmp = new TemporaryFolder();

    @Test
    public void logsStepsIntoFileFilteredByLevel() throws Exception {
        CXObject wObj = new CXObject();
        CXLoggerBase wLogger = wObj.getLogger();
        wLogger.setLoggerFile(new CXLoggerFile(new CXFileDir(pTmp.getRoot().getPath()), "log.txt"));
        try {
            wObj.setLogLevel(EXLogLevel.INFO);
            wObj.logBeginStep("load %s", "x");
            wObj.logInfo("in %d", 1);
            // A '%' with no arguments is logged as it is, and this nested step indents its lines
            // by two more spaces.
            wObj.logBeginStep("100%");
            wObj.logWarning("deeper");
            // DEBUG is below the INFO level set above, so this line must not reach the file.
            wObj.logDebug("hidden");
            wObj.logEndStep();
            wObj.logEndStep();
            // An unknown level name is rejected, and the rejection is logged as an info line.
            wObj.setLogLevel("off");
            wObj.setLogLevel(EXLogLevel.DEBUG);
            wObj.logDebug("shown");
        } finally {
            // Reset in finally so the level and log file are restored even when a log call throws.
            wObj.setLogLevel(EXLogLevel.INFO);
            wLogger.razLoggerFile();
        }
        List<String> wLines = Files.readAllLines(pTmp.getRoot().toPath().resolve("log.txt"));
        String[] wExpected = { "I,StepBegin: load x", "I,  in 1", "I,  StepBegin: 100%", "W,    deeper",
            "I,  StepEnd..: 100%", "I,StepEnd..: load x",
            "I,Setting log level to \\[off\\] is rejected. CurrentLevel modified \\[\\d+\\] time",
            "D,CXObject            ,shown" };
        assertEquals(wExpected.length, wLines.size());
        for (int wI = 0; wI < wExpected.length; wI++) {
            assertTrue(wLines.get(wI), wLines.get(wI).matches(TIME + wExpected[wI]));
        }
    }

    @Test
    public void findsEveryLevel() {
        for (EXLogLevel wLevel : EXLogLevel.values()) {
            assertEquals(wLevel, EXLogLevel.findLevel(wLevel.name().toLowerCase()));
        }
        // A one-letter abbreviation is not a level name; strToLevel falls back to ERROR for an
        // unknown name.
        assertEquals(null, EXLogLevel.findLevel("D"));
        assertEquals(EXLogLevel.ERROR, EXLogLevel.strToLevel("nothing"));
        assertEquals(EXLogLevel.WARNING, EXLogLevel.convertLevel(Level.WARNING));
        assertTrue(EXLogLevel.DEBUG.isHigherThan("info"));
        assertTrue(EXLogLevel.OFF.isLowerThan(EXLogLevel.ERROR));
    }

    @Test
    public void formatsDatesAndDurationsOnManyThreads() throws Exception {
        List<Thread> wThreads = new ArrayList<>();
        AtomicInteger wNbWrong = new AtomicInteger();
        for (int wT = 0; wT < 8; wT++) {
            // Each thread gets its own inputs and an expected text computed beforehand on the main
            // thread, so any mismatch counted below comes from calls interfering across threads.
            long wMillis = wT * 400_000_000_000L;
            double wNano = wT * 1_111_111_111.0;
            String wExpected = CXObject.getFormatedFullDate(wMillis) + CXObject.getFormatNanoDuration(wNano);
            Thread wThread = new Thread(() -> {
                for (int wI = 0; wI < 10000; wI++) {
                    if (!wExpected.equals(CXObject.getFormatedFullDate(wMillis) + CXObject.getFormatNanoDuration(wNano))) {
                        wNbWrong.incrementAndGet();
                    }
                }
            });
            wThreads.add(wThread);
            wThread.start();
        }
        for (Thread wThread : wThreads) {
            wThread.join();
        }
        assertEquals(0, wNbWrong.get());
    }
}
