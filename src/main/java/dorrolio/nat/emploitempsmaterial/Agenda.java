/*
 * Plain holder for one timetable entry; empty defaults to false.
 */
package dorrolio.nat.emploitempsmaterial;

class Agenda {
    String subjectName;
    int startHour;
    int lessonDuration;
    boolean empty = false;
    int iconId;
}
