/*
 * Centres the stage's actor and then hands control to it: start places the actor at the panel's
 * midpoint, announces the actor's simple class name, then reflectively calls its public
 * no-argument run method on the current thread.
 */
package unnamed;

import java.lang.reflect.Method;

/**
 * A RunnerPanel is a stage that centers its actor and then
 * calls the actor's run method.
 */

final class RunnerPanel extends Stage {   
    @Override
    protected final void start() {
        Value actor = this.actor;
        Dimension2 s = actor.getSize();
        // For a 400-wide panel and a 100-wide actor, x = (400 - 100) / 2.0 = 150.
        double x = (getWidth() - s.width)/2.0;
        double y = (getHeight() - s.height)/2.0;
        place(actor, x, y);
        try {
            Class cls = actor.getClass();
            String cname = cls.getName();
            // "a.b.Foo" becomes "Foo"; with no dot, lastIndexOf gives -1 and the whole name is
            // kept.
            cname = cname.substring(cname.lastIndexOf(".") + 1);
            announce(cname);
            Method mth = cls.getMethod("run");
            if (mth==null)
                throw new DispatchException(cname + " has no run method");
            mth.invoke(actor);
        } catch(Exception e) {
            throw new DispatchException(e);
        }
    }
}
