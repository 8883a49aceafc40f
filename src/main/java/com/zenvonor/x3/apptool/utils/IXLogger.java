package com.zenvonor.x3.apptool.utils;

/**
 * Logging contract with one method per EXLogLevel-style severity. Each has a plain overload and
 * one taking aParams; how aParams are merged into the message is left to the implementation.
 * logEndStep takes no argument, so it can only close a step the implementation itself tracks as
 * opened by logBeginStep. Every begin needs a matching end.
 */
public interface IXLogger {
    /**
     * Log a DEBUG entry in the log.
     *
     * @param aMessage The debug message.
     */
    public abstract void logDebug(String aMessage);
    /**
     * Log a DEBUG entry in the log.
     *
     * @param aMessage The debug message.
     */
    public abstract void logDebug(String aMessage, Object... aParams);

    /**
     * Log an INFO entry in the log.
     *
     * @param aMessage The info message.
     */
    public abstract void logInfo(String aMessage);
    /**
     * Log an INFO entry in the log.
     *
     * @param aMessage The info message.
     */
    public abstract void logInfo(String aMessage, Object... aParams);

    /**
     * Log a WARNING entry in the log.
     *
     * @param aMessage The warning message.
     */
    public abstract void logWarning(String aMessage);
    /**
     * Log a WARNING entry in the log.
     *
     * @param aMessage The warning message.
     */
    public abstract void logWarning(String aMessage, Object... aParams);

    /**
     * Log an ERROR entry in the log.
     *
     * @param aMessage The error message.
     */
    public abstract void logError(String aMessage);
    /**
     * Log an ERROR entry in the log.
     *
     * @param aMessage The error message.
     */
    public abstract void logError(String aMessage, Object... aParams);

    /**
     * Log an ERROR entry in the log.
     *
     * @param aThrowable The exception to be logged.
     */
    public abstract void logError(Throwable aThrowable);
    /**
     * Log an ERROR entry in the log.
     *
     * @param aThrowable The exception to be logged.
     * @param aMessage The error message.
     */
    public abstract void logError(Throwable aThrowable, String aMessage);
    /**
     * Log an ERROR entry in the log.
     *
     * @param aThrowable The exception to be logged.
     * @param aMessage The error message.
     * @param aParams Parameters for the message.
     */
    public abstract void logError(Throwable aThrowable, String aMessage, Object... aParams);

    /**
     * Log a BUFFER entry in the log.
     *
     * @param aMessage The buffer message.
     */
    public abstract void logBuffer(String aMessage);
    /**
     * Log a BUFFER entry in the log.
     *
     * @param aMessage The buffer message.
     */
    public abstract void logBuffer(String aMessage, Object... aParams);

    /**
     * Log the start of a step in the log.
     * The step will be described within the provided message.
     * <br>The {@linkplain #logEndStep()} must be called at the end of the step to indicate the end of the step.
     * 
     * @param aMessage The start step message.
     */
    public abstract void logBeginStep(String aMessage, Object... aParams);
    /**
     * Log the end of a step in the log.
     */
    public abstract void logEndStep();
}
