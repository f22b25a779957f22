/*
 * Runs the logging drivers and checks the console and the files they leave under logs/. Job logs
 * outlast a run, so most tests first open the logger and count matching lines, then expect an
 * exact increase after the driver runs. count also asserts that every "From Thread" line matches
 * WHOLE_LINE, which catches lines broken up by threads writing at the same time.
 */
package com.i2.srm.eis.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.i2.srm.eis.logapi.LogManagerImpl;
import com.i2.srm.eis.logapi.LogOptions;
import com.i2.srm.eis.logservice.LoggerHelper;

import java.io.File;
import java.io.PrintStream;
import java.util.Iterator;

import org.junit.Test;

/**
 * The loggers and the chained exception, through the drivers.
 */
public class LoggingTest extends DriverTest {
  /**
   * Date, time, upper-case level, bracketed thread name, then "From Thread : <one digit> for Job
   * <id>" with nothing after it. Because matches() must cover the whole line, text from another
   * thread spliced in fails the check.
   */
  private static final String WHOLE_LINE =
      "\\d{4}-\\d\\d-\\d\\d [\\d:.]+ [A-Z]+ \\[[^\\]]+\\] From Thread : \\d for Job \\S+";

  /** Lines of the file holding the text; every thread's line must be whole. */
  static int count(String path, String text) throws Exception {
    int count = 0;
    // A missing file reads as "", so the loop sees no lines and returns 0.
    for (Iterator it = read(path).lines().iterator(); it.hasNext();) {
      String line = (String) it.next();
      if (line.contains("From Thread")) {
        assertTrue(line, line.matches(WHOLE_LINE));
      }
      // Empty text matches every line, which is how the call at the end of
      // threadsWriteWholeLinesToTheirJobLogs runs only the whole-line check.
      count += line.contains(text) ? 1 : 0;
    }
    return count;
  }

  @Test
  public void commonloggerWritesFiveLevelsToConsoleAndFiles() throws Exception {
    commonlogger.main(null);
    assertTrue(_console.toString().contains("TRACE [main] GLOBAL:this is a trace message"));
    assertTrue(_console.toString().contains("FATAL [main] hey u, u there, FATAL"));
    assertTrue(read("logs/global.log").contains("GLOBAL:hey u, u there, INFO"));
    assertTrue(read("e:\\temp\\eis\\logger/100.log").contains("TRACE [main] this is a trace message"));
  }

  @Test
  public void testLogHelperWritesGlobalAndJobLog() throws Exception {
    // The logger is opened before the baseline is taken, so any rewrite on opening happens before
    // counting.
    LoggerHelper.getInstance().getLogger("100");
    int before = count("logs/100.log", "hey u, u there, ERROR");
    testLogHelper.main(null);
    assertEquals(before + 1, count("logs/100.log", "hey u, u there, ERROR"));
    assertTrue(read("logs/global.log").contains("GLOBAL:hey u, u there, ERROR"));
  }

  @Test
  public void aJobLogThatCannotBeOpenedGoesToTheConsole() {
    // A directory now sits where the log file would go, so the file cannot be opened and the
    // message is expected on the console.
    new File("logs/unopenable.log").mkdirs();
    LoggerHelper.getInstance().getLogger("unopenable").info("still logged");
    assertTrue(_console.toString().contains("INFO [main] still logged"));
  }

  @Test
  public void threadsWriteWholeLinesToTheirJobLogs() throws Exception {
    // Pairs of thread number and job-log name. Threads 3 and 4 share "200", threads 1 and 5 share
    // "file1", and thread 2 writes to a path with directories.
    String[][] threads = {{"1", "file1"}, {"2", "e:/temp/eis/user1/file1"}, {"3", "200"},
        {"4", "200"}, {"5", "file1"}};
    int[] before = new int[threads.length];
    MyThread[] started = new MyThread[threads.length];
    for (int i = 0; i < threads.length; i++) {
      LoggerHelper.getInstance().getLogger(threads[i][1]); // a job log is written anew when opened
      before[i] = count("logs/" + threads[i][1] + ".log", "From Thread : " + threads[i][0] + " ");
      started[i] = new MyThread(threads[i][0], threads[i][1]);
      started[i].start();
    }
    for (int i = 0; i < threads.length; i++) {
      started[i].join();
      // Each thread is expected to add exactly three lines to its own job log.
      assertEquals(before[i] + 3, count("logs/" + threads[i][1] + ".log",
          "From Thread : " + threads[i][0] + " "));
    }
    // The count is ignored; the call only asserts that the global log also holds whole lines.
    count("logs/global.log", "");
  }

  @Test
  public void eisLoggerThreadsWriteFatalWithTheException() throws Exception {
    LoggerHelper.getInstance().getLogger("100");
    int before = count("logs/100.log", "From Thread : 2 for Job 100");
    MyEISThread[] started = {new MyEISThread("1", "100"), new MyEISThread("2", "100"),
        new MyEISThread("3", "200")};
    for (int i = 0; i < started.length; i++) {
      started[i].start();
    }
    for (int i = 0; i < started.length; i++) {
      started[i].join();
    }
    // Threads 1 and 2 both write job 100 while thread 3 writes job 200; five new lines must carry
    // thread 2's marker.
    assertEquals(before + 5, count("logs/100.log", "From Thread : 2 for Job 100"));
    // The exception's class and message must be on the line right after thread 3's message.
    assertTrue(read("logs/200.log").contains("From Thread : 3 for Job 200" + System.lineSeparator()
        + "com.i2.srm.eis.engine.errorhandler.EISException: exception"));
  }

  @Test
  public void chainedExceptionNamesEachMessageInOrder() {
    PrintStream err = System.err;
    // The stack trace goes to System.err, so pointing it at System.out, which already feeds
    // _console, captures it.
    System.setErr(System.out);
    testEISException.main(null);
    System.setErr(err);
    String trace = _console.toString();
    int test3 = trace.indexOf("EISException: This is exception from test3");
    // The outermost exception comes first, and then each cause with "Caused by:" in the order
    // test3, test2, test1.
    assertTrue(test3 >= 0 && test3 < trace.indexOf("Caused by: com.i2.srm.eis.engine.errorhandler."
        + "EISException: This is exception from test2"));
    assertTrue(trace.indexOf("from test2") < trace.indexOf(
        "Caused by: java.lang.Exception: This is exception from test1"));
  }

  @Test
  public void optionsDecideTraceConsoleAndOverwrite() throws Exception {
    String old = write("7.log", "old line\n");
    LogOptions options = LogManagerImpl.getLogManager().createLogOptions();
    options.setScope(LogOptions.SCOPE_JOB);
    options.setJobID(7L);
    options.setLocation(_folder.getRoot().getPath());
    // Without setTraceLogEnable, the trace is expected to go nowhere: the old file keeps its line
    // and the console stays empty.
    LogManagerImpl.getLogManager().createLogger(options).trace("hidden trace");
    assertEquals("old line\n", read(old));
    assertEquals("", _console.toString());

    // A job ID with a slash puts the log at sub/8.log under the location, so sub is created first.
    options.setJobID("sub/8");
    options.setType(LogOptions.TYPE_OVERWRITE);
    options.setTraceLogEnable(true);
    options.setPrintToConsoleEnable(true);
    new File(_folder.getRoot(), "sub").mkdir();
    String job = write("sub/8.log", "old line\n");
    LogManagerImpl.getLogManager().createLogger(options).trace("shown trace");
    assertTrue(_console.toString().contains("TRACE [main] shown trace"));
    // With the overwrite type, "old line" is gone and only the single trace line of date, time,
    // level, thread and message remains.
    assertTrue(read(job).matches("\\S+ \\S+ TRACE \\[main\\] shown trace\\s*"));
  }
}
