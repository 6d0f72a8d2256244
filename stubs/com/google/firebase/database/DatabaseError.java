package com.google.firebase.database;

/** Stand-in for a Realtime Database error: the in-memory tree of this stand-in never raises one. */
public class DatabaseError {
}
