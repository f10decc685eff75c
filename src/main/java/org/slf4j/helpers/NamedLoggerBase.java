/*
 * Abstract SLF4J Logger base that keeps a logger name and, when deserialized, resolves back to the
 * logger the factory holds for that name. Subclasses supply every level check and message method,
 * all declared abstract here. The fluent builders and isEnabledForLevel call the Logger
 * interface's default methods through Logger.super. Nothing in this class sets name, so a subclass
 * must assign it before getName or readResolve is relied on.
 */
package org.slf4j.helpers;

import java.io.ObjectStreamException;
import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.Marker;
import org.slf4j.event.Level;
import org.slf4j.spi.LoggingEventBuilder;

/**
 * An base {@link Logger} implementation with a name member variable.
 */
abstract class NamedLoggerBase implements Logger, Serializable {

    /**
     * Fixed stream version; changing it makes previously serialized instances fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 7535258609338176893L;

    /**
     * The name of this logger.
     */
    protected String name;

    /**
     * Leaves name null until a subclass assigns it.
     */
    public NamedLoggerBase() {
    }
    
    /**
     * Return the name of this {@code Logger} instance.
     * 
     * @return name of this logger instance
     */
    public String getName() {
        return name;
    }

    /**
     * Replace this instance by its corresponding (de-serialized) Logger instance.
     * 
     * @return the resolved logger
     * @throws ObjectStreamException
     */
    public Object readResolve() throws ObjectStreamException {
        // Java serialization calls readResolve after reading the object, and the returned logger
        // replaces it, so a deserialized logger is the factory's instance for that name. Only name
        // is used; any other state restored from the stream is dropped with the replaced object.
        return LoggerFactory.getLogger(this.getName());
    }
    
    /**
     * Trace-level group: an enabled check plus plain, one-arg, two-arg, throwable and array forms,
     * each repeated with a Marker. The debug, info, warn and error groups below follow the same
     * shape.
     */
    abstract public boolean isTraceEnabled();
    
    abstract public void trace(String arg0);
    
    abstract public void trace(String arg0, Object arg1);
    
    abstract public void trace(String arg0, Object arg1, Object arg2);
    
    abstract public void trace(String arg0, Throwable arg1);
    
    /**
     * Takes Object[] where the Marker variant takes Object...; both have the same array parameter
     * type, so either form implements the interface's varargs method.
     */
    abstract public void trace(String arg0, Object[] argArray);
    
    abstract public boolean isTraceEnabled(Marker marker);

    abstract public void trace(Marker marker, String msg);

    abstract public void trace(Marker marker, String format, Object arg);

    abstract public void trace(Marker marker, String format, Object arg1, Object arg2);

    abstract public void trace(Marker marker, String msg, Throwable t);

    abstract public void trace(Marker marker, String format, Object... argArray);

    
    abstract public boolean isDebugEnabled();

    public abstract void debug(String msg);

    public abstract void debug(String format, Object arg);

    public abstract void debug(String format, Object arg1, Object arg2);

    public abstract void debug(String msg, Throwable t);

    public abstract void debug(String format, Object[] argArray);
    
    public abstract boolean isDebugEnabled(Marker marker);

    public abstract void debug(Marker marker, String msg);
    
    public abstract void debug(Marker marker, String format, Object arg);

    public abstract void debug(Marker marker, String format, Object arg1, Object arg2);

    public abstract void debug(Marker marker, String msg, Throwable t);

    public abstract void debug(Marker marker, String format, Object... argArray);

    abstract public boolean isInfoEnabled();

    abstract public void info(String msg);

    abstract public void info(String arg0, Object arg1);

    abstract public void info(String arg0, Object arg1, Object arg2);

    abstract public void info(String msg, Throwable t);

    abstract public void info(String arg0, Object[] argArray);
    
    abstract public boolean isInfoEnabled(Marker marker);

    abstract public void info(Marker marker, String msg);

    abstract public void info(Marker marker, String format, Object arg);

    abstract public void info(Marker marker, String format, Object arg1, Object arg2);

    abstract public void info(Marker marker, String msg, Throwable t);

    abstract public void info(Marker marker, String format, Object... argArray);

    public abstract boolean isWarnEnabled();

    public abstract void warn(String msg);

    public abstract void warn(String format, Object arg);

    public abstract void warn(String format, Object arg1, Object arg2);

    public abstract void warn(String msg, Throwable t);

    public abstract void warn(String format, Object[] argArray);
    
    public abstract boolean isWarnEnabled(Marker marker);

    public abstract void warn(Marker marker, String msg);

    public abstract void warn(Marker marker, String format, Object arg);

    public abstract void warn(Marker marker, String format, Object arg1, Object arg2);

    public abstract void warn(Marker marker, String msg, Throwable t);

    public abstract void warn(Marker marker, String format, Object... argArray);

    public abstract boolean isErrorEnabled();

    public abstract void error(String msg);

    public abstract void error(String format, Object arg);

    public abstract void error(String format, Object arg1, Object arg2);

    public abstract void error(String msg, Throwable t);

    public abstract void error(String format, Object[] argArray);
    
    public abstract boolean isErrorEnabled(Marker marker);

    public abstract void error(Marker marker, String msg);

    public abstract void error(Marker marker, String format, Object arg);

    public abstract void error(Marker marker, String format, Object arg1, Object arg2);

    public abstract void error(Marker marker, String msg, Throwable t);

    public abstract void error(Marker marker, String format, Object... argArray);

    /**
     * The level check and all builders are the Logger interface's default methods.
     */
    public boolean isEnabledForLevel(Level level) {
        // The interface default maps the level to the matching isXxxEnabled call, so the abstract
        // checks above decide the result.
        return Logger.super.isEnabledForLevel(level);
    }

    @CheckReturnValue
    public LoggingEventBuilder atTrace() {
        // The default returns a real builder only when isTraceEnabled is true and otherwise a
        // builder that discards everything, so callers need no separate check; the other atX
        // methods work the same way for their levels.
        return Logger.super.atTrace();
    }

    @CheckReturnValue
    public LoggingEventBuilder atDebug() {
        return Logger.super.atDebug();
    }

    @CheckReturnValue
    public LoggingEventBuilder atInfo() {
        return Logger.super.atInfo();
    }

    @CheckReturnValue
    public LoggingEventBuilder atWarn() {
        return Logger.super.atWarn();
    }

    @CheckReturnValue
    public LoggingEventBuilder atError() {
        return Logger.super.atError();
    }

    @CheckReturnValue
    public org.slf4j.spi.LoggingEventBuilder atLevel(Level level) {
        // The default checks isEnabledForLevel first and builds through makeLoggingEventBuilder
        // only for an enabled level.
        return Logger.super.atLevel(level);
    }

    @Override
    public org.slf4j.spi.LoggingEventBuilder makeLoggingEventBuilder(Level level) {
        // The default creates a DefaultLoggingEventBuilder bound to this logger. Because the atX
        // defaults call this method virtually, a subclass override also changes what they return
        // for enabled levels.
        return Logger.super.makeLoggingEventBuilder(level);
    }

}
