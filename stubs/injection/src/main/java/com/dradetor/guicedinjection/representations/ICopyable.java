// Stand-in for com.dradetor.guicedinjection: marks an object that can be copied.
package com.dradetor.guicedinjection.representations;

public interface ICopyable<J extends ICopyable<J>>
{
}
