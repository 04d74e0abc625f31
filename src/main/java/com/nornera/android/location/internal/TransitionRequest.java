/*
 * An event naming a request type, a set of activity transitions and a listener, assembled through
 * its nested Builder.
 */
package com.nornera.android.location.internal;

import com.nornera.android.core.private_.Event;

import java.util.Set;

/**
 * Asks the activity recognition component to add (type 1) or remove (type 2) activity
 * transitions; the listener receives the transitions that then happen.
 */
public class TransitionRequest implements Event
{
    public final int type;
    public final Set<TransitionData> transitions;
    public final TaggedEventListener<TransitionEvent> listener;

    /**
     * Copies the builder's values once; the set is held by reference, so later changes to it reach
     * this request.
     */
    public TransitionRequest(Builder builder)
    {
        this.type = builder.type;
        this.transitions = builder.transitions;
        this.listener = builder.listener;
    }

    public int getType()
    {
        return type;
    }

    public Set<TransitionData> getTransitions()
    {
        return transitions;
    }

    public TaggedEventListener<TransitionEvent> getListener()
    {
        return listener;
    }

    public static class Builder
    {
        /**
         * The type is final and required by the builder's constructor, while transitions and
         * listener stay null unless set.
         */
        public final int type;
        public Set<TransitionData> transitions;
        public TaggedEventListener<TransitionEvent> listener;

        public Builder(int type)
        {
            this.type = type;
        }

        /**
         * Setters return the builder, so calls can be chained before build.
         */
        public Builder setTransitions(Set<TransitionData> transitions)
        {
            this.transitions = transitions;
            return this;
        }

        public Builder setListener(TaggedEventListener<TransitionEvent> listener)
        {
            this.listener = listener;
            return this;
        }

        public TransitionRequest build()
        {
            return new TransitionRequest(this);
        }
    }
}
