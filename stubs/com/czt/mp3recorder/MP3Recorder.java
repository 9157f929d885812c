// Stand-in for the MP3 recorder (com.czt.mp3recorder), which no registry serves. The app only
// declares a field of this type and never records through it, so it has no members.
package com.czt.mp3recorder;

public class MP3Recorder {
}
